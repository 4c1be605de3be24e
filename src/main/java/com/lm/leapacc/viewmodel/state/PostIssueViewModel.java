package com.lm.leapacc.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

/**
 * Form inputs for an issue report, all null until the user types.
 */
public final class PostIssueViewModel extends BaseViewModel {

    public StringObservableField issueTitle = new StringObservableField(null, 1, null);

    public StringObservableField issueContent = new StringObservableField(null, 1, null);

    public StringObservableField contactInfo = new StringObservableField(null, 1, null);

}
