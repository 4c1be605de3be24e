package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

/**
 * Form inputs for an issue report, all empty until the user types.
 */
public final class PostIssueViewModel extends BaseViewModel {

    public StringObservableField issueTitle = new StringObservableField();

    public StringObservableField issueContent = new StringObservableField();

    public StringObservableField contactInfo = new StringObservableField();

}
