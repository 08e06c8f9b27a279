package com.solberia.qushengqian.download;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Retrofit interface that streams a file from its full URL, starting at the given byte range. */
public interface DownloadApiService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Header("RANGE") String range, @Url String url);
}
