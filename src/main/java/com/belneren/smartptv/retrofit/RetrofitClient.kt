package com.belneren.smartptv.retrofit

import com.belneren.smartptv.database.DeviceIdResponse
import com.belneren.smartptv.database.VersionResponse
import android.os.Handler
import android.os.Looper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface Api {
    @GET
    fun getString(@Url url: String): Call<String>

    @GET
    fun getAvailableVersion(@Url url: String): Call<VersionResponse?>

    @GET
    fun getDeviceID(@Url url: String): Call<DeviceIdResponse>
}

object RetrofitClient {
    /**
     * The hosts the code names (service.example, device-api.example, demo-host.example) go to the
     * address in the system property "hosts.redirect" (host:port) when it is set, e.g. to stand-ins on
     * this machine; unset, requests go where the code sends them.
     */
    private val redirect = Interceptor { chain ->
        val target = System.getProperty("hosts.redirect")
        val url = chain.request().url()
        if (target.isNullOrEmpty() || url.host() !in listOf("service.example", "device-api.example", "demo-host.example"))
            chain.proceed(chain.request())
        else chain.proceed(chain.request().newBuilder().url(url.newBuilder().scheme("http")
            .host(target.substringBefore(":")).port(target.substringAfter(":").toInt()).build()).build())
    }

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(redirect).build()

    /** Callbacks run on the main thread, as the screens that enqueue calls expect. */
    val api: Api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(Api::class.java)
}
