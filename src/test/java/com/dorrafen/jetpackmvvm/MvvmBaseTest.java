/*
 * Checks the MVVM base layer under Robolectric. requestNoCheck must post a block's result or error
 * into LiveData while the screen's loading dialog shows and hides, and parseState must route a
 * state to its handler. EventLiveData must reach only the observers present when a value is set.
 */
package com.dorrafen.jetpackmvvm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity;
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData;
import com.dorrafen.jetpackmvvm.ext.BaseViewModelExtKt;
import com.dorrafen.jetpackmvvm.network.AppException;
import com.dorrafen.jetpackmvvm.state.ResultState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request, result and event rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class MvvmBaseTest {

    /** A screen on the activity base that records its loading dialog. */
    public static class Host extends BaseVmActivity<BaseViewModel> {
        /**
         * Messages passed to showLoading, in order; dismissed counts the dismissLoading calls.
         */
        final List<String> shown = new ArrayList<>();
        int dismissed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so anything the base builds there already has an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        /**
         * A platform layout, so the screen needs no app resources.
         */
        @Override public int layoutId() { return android.R.layout.simple_list_item_1; }
        @Override public void initView(Bundle savedInstanceState) { }
        @Override public void showLoading(String message) { shown.add(message); }
        @Override public void dismissLoading() { dismissed++; }
    }

    private static Host host() {
        // setup() takes the activity through create, start and resume, so its view model exists
        // when a test uses it.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void requestPostsSuccessWhileTheScreenShowsItsLoadingDialog() {
        Host host = host();
        MutableLiveData<ResultState<Integer>> state = new MutableLiveData<>();
        // The block returns 42 without suspending, and the state is read right after the call; the
        // dialog must show "wait" once and be dismissed once.
        BaseViewModelExtKt.requestNoCheck(host.getMViewModel(), c -> 42, state, true, "wait");
        assertEquals(new ResultState.Success<>(42), state.getValue());
        assertEquals(Collections.singletonList("wait"), host.shown);
        assertEquals(1, host.dismissed);
    }

    @Test
    public void httpErrorPostsTheServersMessageAndStatus() {
        // A 409 reply whose JSON body carries its own message; the error must carry that message
        // and 409.
        HttpException http = new HttpException(Response.error(409, ResponseBody.create(
                "{\"code\":409,\"message\":\"user already exists\"}", MediaType.get("application/json"))));
        MutableLiveData<ResultState<Integer>> state = new MutableLiveData<>();
        // No screen and the loading flag false, so only the error path into state is tested.
        BaseViewModelExtKt.requestNoCheck(new BaseViewModel(), c -> { throw http; }, state, false, "");
        AppException error = ((ResultState.Error) state.getValue()).getError();
        assertEquals("user already exists", error.getErrorMsg());
        assertEquals(409, error.getErrCode());
    }

    @Test
    public void parseStateHandsSuccessAndErrorToTheirHandlers() {
        Host host = host();
        List<Object> got = new ArrayList<>();
        AppException error = new AppException(500, "down", null, null);
        // One Success and one Error go through in turn; both handlers add to the same list, so the
        // order in got shows which handler each state reached.
        for (ResultState<String> state : Arrays.asList(new ResultState.Success<>("ok"), new ResultState.Error(error))) {
            BaseViewModelExtKt.parseState(host, state,
                    data -> { got.add(data); return Unit.INSTANCE; },
                    e -> { got.add(e); return Unit.INSTANCE; });
        }
        assertEquals(Arrays.asList("ok", error), got);
    }

    @Test
    public void eventReachesEachObserverOnceAndNotThoseThatCameLater() {
        EventLiveData<String> event = new EventLiveData<>();
        List<String> first = new ArrayList<>();
        List<String> later = new ArrayList<>();
        event.observeInActivity(host(), first::add);
        event.setValue("one");
        // Observing starts after "one" was set, so this observer must see only "two": an earlier
        // value is not replayed.
        event.observeInActivity(host(), later::add);
        event.setValue("two");
        assertEquals(Arrays.asList("one", "two"), first);
        assertEquals(Collections.singletonList("two"), later);
    }
}
