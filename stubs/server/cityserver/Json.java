// Part of the replacement server (cityserver) that stands in for the city's real API server, which can't be had:
// small JSON, date and placeholder-image helpers.
package cityserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Json {
    static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static void put(JsonObject j, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) j.add(key, (JsonElement) v);
        else if (v instanceof Boolean) j.addProperty(key, (Boolean) v);
        else if (v instanceof Number) j.addProperty(key, (Number) v);
        else j.addProperty(key, v.toString());
    }

    /** The given keys of s that it holds. */
    static JsonObject copy(JsonObject s, String... keys) {
        JsonObject j = new JsonObject();
        for (String k : keys) if (s.has(k)) j.add(k, s.get(k));
        return j;
    }

    static String str(JsonObject s, String key) {
        JsonElement e = s.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int id(JsonObject s) {
        return s.get("id").getAsInt();
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject x : items) a.add(x);
        return a;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return LocalDateTime.now().format(DB);
    }

    /** TimeInfo: the stored date and how long ago it was. */
    static JsonObject time(String db) {
        LocalDateTime t = LocalDateTime.parse(db, DB);
        long m = Duration.between(t, LocalDateTime.now()).toMinutes();
        String ago = m < 1 ? "just now" : m < 60 ? ago(m, "minute") : m < 1440 ? ago(m / 60, "hour")
                : m < 43200 ? ago(m / 1440, "day") : t.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US));
        return o("date_db", db, "time_passed", ago);
    }

    private static String ago(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    /** A 32x32 PNG of one colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        int w = 32, row = 1 + 3 * w;
        byte[] raw = new byte[w * row];
        for (int i = 0; i < raw.length; i++) {
            int c = i % row;
            if (c > 0) raw[i] = (byte) (rgb >> (16 - 8 * ((c - 1) % 3)));
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] z = new byte[d.deflate(buf)];
        System.arraycopy(buf, 0, z, 0, z.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
