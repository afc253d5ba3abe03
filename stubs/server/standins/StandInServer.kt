/*
 * Stand-in for the outside servers the app talks to, none of which can be had here: an Xtream/M3U IPTV
 * provider (player_api.php, get.php, xmltv.php and the stream files) and the app's own web services
 * (available version, device id, device-id status). It answers from stubs/server/data/provider.json,
 * checking each account's username and password. As a licence server it always refuses (status 0).
 * Started in-process by the tests and the start example; the code's fixed hosts reach it through the
 * system property "hosts.redirect" that start() sets.
 */
package standins

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StandInServer(dataFile: File = File("stubs/server/data/provider.json")) {
    private val data: JsonObject = Gson().fromJson(dataFile.readText(), JsonObject::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base: String get() = "http://127.0.0.1:${server.address.port}"

    /** Starts serving and points the code's fixed hosts (and the speed test) here. */
    fun start(): StandInServer {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (t: Throwable) {
                reply(exchange, 500, "text/plain", t.toString())
            }
        }
        server.start()
        System.setProperty("hosts.redirect", "127.0.0.1:${server.address.port}")
        System.setProperty("speedtest.url", "$base/speedtest.bin")
        return this
    }

    fun stop() {
        System.clearProperty("hosts.redirect")
        System.clearProperty("speedtest.url")
        server.stop(0)
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when {
            path == "/api/get-available-version.php" -> json(exchange, data["version"])
            path == "/api/get-device-id.php" -> json(exchange, JsonObject().apply {
                addProperty("device_id", deviceId(query["unique_id"] ?: ""))
            })
            path == "/api/get-device-id-status.php" -> reply(exchange, 200, "text/plain", "0")
            path == "/speedtest.bin" -> reply(exchange, 200, "application/octet-stream", ByteArray(1 shl 20))
            path == "/testing/custom_ts.m3u" -> reply(exchange, 200, "audio/x-mpegurl", m3u("demouser123", "1234"))
            path.matches(Regex("/(live|movie|series|timeshift)/.+")) -> {
                val parts = path.split("/")
                if (account(parts[2], parts[3]) == null) reply(exchange, 401, "text/plain", "")
                else reply(exchange, 200, "audio/wav", wav())
            }
            else -> {
                val account = account(query["username"], query["password"])
                    ?: return reply(exchange, if (path == "/player_api.php" && query["action"] == null) 200 else 401,
                        "application/json", "{\"user_info\":{\"auth\":0}}")
                when (path) {
                    "/player_api.php" -> json(exchange, playerApi(account, query))
                    "/get.php" -> reply(exchange, 200, "audio/x-mpegurl", m3u(query["username"]!!, query["password"]!!))
                    "/xmltv.php" -> reply(exchange, 200, "application/xml", xmltv())
                    else -> reply(exchange, 404, "text/plain", "")
                }
            }
        }
    }

    private fun account(username: String?, password: String?): JsonObject? = data.getAsJsonArray("accounts")
        .map { it.asJsonObject }
        .firstOrNull { it["username"].asString == username && it["password"].asString == password }

    /** A device id computed from the unique id: the first 12 hex digits of its SHA-256, upper case. */
    private fun deviceId(uniqueId: String) = MessageDigest.getInstance("SHA-256").digest(uniqueId.toByteArray())
        .joinToString("") { "%02X".format(it) }.take(12)

    private fun playerApi(account: JsonObject, query: Map<String, String>): JsonElement {
        fun inCategory(list: String) = JsonArray().apply {
            data.getAsJsonArray(list).map { it.asJsonObject }
                .filter { query["category_id"] == null || it["category_id"].asString == query["category_id"] }
                .forEach { add(it.deepCopy().apply { remove("seasons") }) }
        }
        return when (query["action"]) {
            null -> JsonObject().apply {
                add("user_info", account.deepCopy().apply { addProperty("auth", 1) })
                // Only url, port and timezone are given here. An Xtream provider's server_info
                // also carries fields such as https_port, server_protocol and timestamp_now, and
                // clients that read those fields find them absent.
                add("server_info", JsonObject().apply {
                    addProperty("url", "127.0.0.1")
                    addProperty("port", server.address.port.toString())
                    addProperty("timezone", "UTC")
                })
            }
            "get_live_categories" -> data["live_categories"]
            "get_vod_categories" -> data["vod_categories"]
            "get_series_categories" -> data["series_categories"]
            "get_live_streams" -> inCategory("live")
            "get_vod_streams" -> inCategory("vod")
            "get_series" -> inCategory("series")
            "get_series_info" -> {
                val series = data.getAsJsonArray("series").map { it.asJsonObject }
                    .first { it["series_id"].asString == query["series_id"] }
                // The info object holds only the series name, while Xtream's get_series_info also
                // returns cover, plot, cast and similar fields and a seasons list. Here only
                // episodes is filled out, with each episode tagged with its season number.
                JsonObject().apply {
                    add("info", JsonObject().apply { addProperty("name", series["name"].asString) })
                    add("episodes", series["seasons"].deepCopy().also { seasons ->
                        seasons.asJsonObject.entrySet().forEach { (season, episodes) ->
                            episodes.asJsonArray.forEach { it.asJsonObject.addProperty("season", season.toInt()) }
                        }
                    })
                }
            }
            "get_short_epg" -> {
                val channel = data.getAsJsonArray("live").map { it.asJsonObject }
                    .first { it["stream_id"].asString == query["stream_id"] }["epg_channel_id"].asString
                // The title goes out as plain text and the description is left out, whereas
                // Xtream's get_short_epg sends both base64-encoded. Any limit parameter is
                // ignored, so every programme of the channel is listed.
                JsonObject().apply {
                    add("epg_listings", JsonArray().apply {
                        programmes().filter { it.channel == channel }.forEach { p ->
                            add(JsonObject().apply {
                                addProperty("title", p.title)
                                addProperty("start_timestamp", (p.start / 1000).toString())
                                addProperty("stop_timestamp", (p.stop / 1000).toString())
                            })
                        }
                    })
                }
            }
            else -> JsonArray()
        }
    }

    private class Programme(val channel: String, val start: Long, val stop: Long, val title: String, val description: String)

    /** The data's programmes placed around the current time. */
    private fun programmes(): List<Programme> {
        val now = System.currentTimeMillis() / 60_000 * 60_000
        return data.getAsJsonArray("epg").map { it.asJsonObject }.map {
            val start = now + it["from_minutes"].asLong * 60_000
            Programme(it["channel"].asString, start, start + it["minutes"].asLong * 60_000,
                it["title"].asString, it["description"].asString)
        }
    }

    /**
     * Unlike an Xtream provider, this ignores any type or output parameter given to get.php. Live
     * entries always end in .ts, and entries carry no tvg-id or tvg-name, only an empty tvg-logo.
     */
    private fun m3u(username: String, password: String): String {
        val sb = StringBuilder("#EXTM3U\n")
        fun entry(name: String, group: String, url: String) =
            sb.append("#EXTINF:-1 tvg-logo=\"\" group-title=\"$group\",$name\n$base$url\n")
        fun group(list: String, id: String) = data.getAsJsonArray(list).map { it.asJsonObject }
            .first { it["category_id"].asString == id }["category_name"].asString
        data.getAsJsonArray("live").map { it.asJsonObject }.forEach {
            entry(it["name"].asString, group("live_categories", it["category_id"].asString),
                "/live/$username/$password/${it["stream_id"].asString}.ts")
        }
        data.getAsJsonArray("vod").map { it.asJsonObject }.forEach {
            entry(it["name"].asString, group("vod_categories", it["category_id"].asString),
                "/movie/$username/$password/${it["stream_id"].asString}.${it["container_extension"].asString}")
        }
        data.getAsJsonArray("series").map { it.asJsonObject }.forEach { series ->
            series.getAsJsonObject("seasons").entrySet().forEach { (_, episodes) ->
                episodes.asJsonArray.map { it.asJsonObject }.forEach {
                    entry(it["title"].asString, group("series_categories", series["category_id"].asString),
                        "/series/$username/$password/${it["id"].asString}.${it["container_extension"].asString}")
                }
            }
        }
        return sb.toString()
    }

    private fun xmltv(): String {
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Only programme elements are written. An Xtream xmltv.php also lists a channel element
        // with a display name for each channel before the programmes.
        val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n")
        programmes().forEach {
            sb.append("<programme start=\"${format.format(it.start)}\" stop=\"${format.format(it.stop)}\" channel=\"${it.channel}\">")
                .append("<title>${it.title}</title><desc>${it.description}</desc></programme>\n")
        }
        return sb.append("</tv>\n").toString()
    }

    /** One second of silence as a 16-bit mono 8 kHz WAV file: the media of every stream. */
    private fun wav(): ByteArray {
        val samples = 8000
        val buffer = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        return buffer.array()
    }

    private fun json(exchange: HttpExchange, body: JsonElement) = reply(exchange, 200, "application/json", body.toString())

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: String) =
        reply(exchange, code, type, body.toByteArray())

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }
}
