package app.render;

import com.google.gson.Gson;

/**
 * Holds one default-configured Gson instance, created together with its holder.
 */
public final class GsonHolder {
    public final Gson gson = new Gson();
}
