/*
 * Runs AppSettings against a real MMKV store under Robolectric and checks each rule in turn:
 * saving and clearing the user across a simulated restart, filling a template from the user and
 * token, the paid and expiry flags by user type and expiry time, and whether a chosen location is
 * kept. Each test writes the user first through save, since every rule read here depends on it.
 */
package app.user.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lm.leapacc.data.model.bean.LocationModel;
import com.lm.leapacc.data.model.bean.SessionToken;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored session and the paid, expiry, template and location rules the jobs read from AppSettings. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final AppSettings settings = AppSettings.INSTANCE;
    private String root;

    @Before
    public void start() {
        // The same root goes to every initialize call, so initialising again reads back what was
        // written before.
        root = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/mmkv";
        MMKV.initialize(root);
    }

    private void save(int type, long expiredAt, String token) {
        // The id "42" and the second value "7" are what the template test expects for {uid}, and
        // for {rfid} and {rid}.
        User user = new User("app", "7", 0L, "a@b.c", expiredAt, "42", "p", 1, type, null, null, null, null, "", null);
        // A null token stores no SessionToken at all, which leaves {token} nothing to fill.
        settings.saveUser(new UserInfoModel(token == null ? null : new SessionToken(0L, expiredAt, token, "42"), user));
    }

    private static LocationModel location(boolean trial) {
        return new LocationModel("c", "c", "us", "h", "", "n", "n", 0, "", "1.2.3.4:1", 0, trial, "", -1L, -1.0);
    }

    @Test
    public void storedUserSurvivesRestartAndNullClearsIt() {
        save(2, System.currentTimeMillis() + DAY, "tok");
        MMKV.initialize(root); // a new process: the store is read back from its file
        assertEquals("42", settings.getUserId());
        assertEquals("tok", settings.getSessionTokenId());
        assertTrue(MMKV.mmkvWithID("leap_vpn").getBoolean("login", false));

        settings.saveUser(null);
        MMKV.initialize(root);
        assertNull(settings.getUserInfo());
        // The default here is true, so reading false proves the flag was written as false, not
        // merely removed.
        assertFalse(MMKV.mmkvWithID("leap_vpn").getBoolean("login", true));
    }

    @Test
    public void replaceTemplateFillsPlaceholdersAndLeavesMissingValuesEmpty() {
        save(1, 0L, "tok");
        assertEquals("pay?u=42&r=7&x=7&t=tok", settings.replaceTemplate("pay?u={uid}&r={rfid}&x={rid}&t={token}"));
        assertEquals("", settings.replaceTemplate(null));
        save(1, 0L, null);
        // With no token, {token} becomes empty while {uid} still fills, giving "?u=42&t=".
        assertEquals("?u=42&t=", settings.replaceTemplate("?u={uid}&t={token}"));
    }

    @Test
    public void onlyTypes2And3ArePaidAndOnlyAFutureExpiryIsValid() {
        settings.saveUser(null);
        assertFalse(settings.isPaidUser());
        assertFalse(settings.isNotExpired());

        save(1, System.currentTimeMillis() + DAY, "tok");
        assertFalse(settings.isPaidUser());
        assertTrue(settings.isNotExpired());

        // Type 3 with an expiry one millisecond in the past is paid yet expired, so the two checks
        // are independent.
        save(3, System.currentTimeMillis() - 1, "tok");
        assertTrue(settings.isPaidUser());
        assertFalse(settings.isNotExpired());
        save(2, System.currentTimeMillis() + DAY, "tok");
        assertTrue(settings.isPaidUser());
    }

    @Test
    public void chosenLocationIsKeptOnlyIfTrialOrPaid() {
        save(1, System.currentTimeMillis() + DAY, "tok");
        settings.putObject("key_use_locationmodel", location(false));
        // An unpaid type 1 user gets null for a non-trial location, even though it was stored.
        assertNull(settings.getUseLocationModel());
        settings.putObject("key_use_locationmodel", location(true));
        assertEquals("h", settings.getUseLocationModel().getHost());

        // Type 2 is paid, so the same non-trial location is now returned.
        save(2, System.currentTimeMillis() + DAY, "tok");
        settings.putObject("key_use_locationmodel", location(false));
        assertEquals("h", settings.getUseLocationModel().getHost());
    }
}
