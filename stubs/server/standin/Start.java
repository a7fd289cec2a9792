/* Stand-in operations for the start: the version check and the update download (see StandIn). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Start {
    private static final JsonObject RELEASE = StandIn.seed("start").getAsJsonObject("release");

    private Start() {
    }

    static void register(StandIn s) {
        s.soap("WeixinWS", "getAppNewVersion", a -> {
            JsonArray list = new JsonArray();
            list.add(RELEASE);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", "1");
            reply.add("wlfwinfolist", list);
            return reply.toString();
        });
        String path = RELEASE.get("PATH").getAsString();
        // the package of the current release; it is not signed like the installed app
        s.page(path.substring(path.lastIndexOf('/')), fields -> new StandIn.Reply(200, "application/vnd.android.package-archive",
                ("trainexpress " + RELEASE.get("APPVERSION").getAsString()).getBytes(StandardCharsets.UTF_8)));
    }
}
