// Stand-in for the app-update downloader library's constants (not served): the FileProvider
// authority the install intent uses.
package constants;

public final class UpdateConstants {
    public static String authorities;

    private UpdateConstants() {
    }
}
