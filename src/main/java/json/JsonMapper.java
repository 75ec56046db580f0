package json;

import com.google.gson.Gson;

/** The plain Gson used for small sync files. */
public final class JsonMapper {
    public static final Gson mapper = new Gson();

    private JsonMapper() {
    }
}
