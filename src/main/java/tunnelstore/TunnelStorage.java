/*
 * One file per tunnel name: save writes the config's wg-quick text as UTF-8, load parses it back,
 * enumerate recovers names from the file names, and delete removes the file. All four methods
 * share the same name-plus-suffix rule, so whatever save writes, the others find.
 */
package tunnelstore;

import android.content.Context;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps each tunnel's config as a wg-quick text file, {@code <name>.conf}, in the app's files folder.
 */
public final class TunnelStorage {
    private final Context context;

    public TunnelStorage(Context context) {
        this.context = context;
    }

    private File fileFor(String name) {
        return new File(context.getFilesDir(), name + ".conf");
    }

    /** Writes the config, replacing any earlier one under the same name. */
    public Config save(String name, Config config) throws IOException {
        File file = fileFor(name);
        // Append false truncates the file, so a shorter config leaves no tail of the old one
        // behind.
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(config.toWgQuickString().getBytes(StandardCharsets.UTF_8));
        }
        return config;
    }

    public Config load(String name) throws IOException, BadConfigException {
        try (InputStream in = new FileInputStream(fileFor(name))) {
            return Config.parse(in);
        }
    }

    public Set<String> enumerate() {
        // A TreeSet gives the names sorted and each only once.
        Set<String> names = new TreeSet<>();
        // list() gives null if the folder is not a directory or cannot be read; the set then stays
        // empty.
        String[] files = context.getFilesDir().list();
        if (files != null)
            for (String file : files)
                if (file.endsWith(".conf")) names.add(file.substring(0, file.length() - ".conf".length()));
        return names;
    }

    public void delete(String name) throws IOException {
        File file = fileFor(name);
        // A missing file counts as deleted; only a failed delete of an existing file throws.
        if (file.exists() && !file.delete()) throw new IOException("Cannot delete " + file.getName());
    }
}
