/*
 * Checks that AppViewModel.updateUser only accepts a user whose id matches the one saved in the
 * "leap_vpn" MMKV store. A different id leaves both the live data and the stored JSON untouched.
 * The same id with a new type is written back to "user" and sets the "login" flag.
 */
package com.lm.leapacc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lm.leapacc.app.event.AppViewModel;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppViewModelTest {
    private static final String SAVED = "{\"user\":{\"id\":\"u1\",\"type\":3}}";

    /**
     * Builds a User through Gson from an id and a numeric type, so no constructor is needed; for
     * ("u2", 2) the parsed JSON is {"id":"u2","type":2}.
     */
    private static User user(String id, int type) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":" + type + "}", User.class);
    }

    @Test
    public void updateUserIgnoresAnotherUserAndPersistsAChangedOne() {
        MMKV store = MMKV.mmkvWithID("leap_vpn");
        store.encode("user", SAVED);
        AppViewModel viewModel = new AppViewModel();

        // Id u2 differs from the saved u1, so the saved type 3 and the exact saved string must
        // both survive this call.
        viewModel.updateUser(user("u2", 2), false);
        assertEquals(3, viewModel.getUserInfoLiveData().getValue().getUser().getType());
        assertEquals(SAVED, store.decodeString("user"));

        viewModel.updateUser(user("u1", 2), false);
        UserInfoModel saved = new Gson().fromJson(store.decodeString("user"), UserInfoModel.class);
        assertEquals(2, saved.getUser().getType());
        assertTrue(store.getBoolean("login", false));
    }
}
