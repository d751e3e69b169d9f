package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for okhttputils (not served by any registry): request builders over okhttp3 whose
 * callbacks run on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A POST whose body is the given text. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** A multipart form POST of fields and files. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostStringBuilder {
        private String mUrl;
        private String mContent;
        private MediaType mMediaType;

        public PostStringBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            mContent = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            mMediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            // With no mediaType set, this stub sends the text with no Content-Type header, unlike
            // okhttputils, which falls back to text/plain with UTF-8.
            return new RequestCall(mUrl, RequestBody.create(mMediaType, mContent));
        }
    }

    public static class PostFormBuilder {
        private String mUrl;
        private final MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public PostFormBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            mBody.addFormDataPart(key, value);
            return this;
        }

        public PostFormBuilder addFile(String name, String fileName, File file) {
            // Every file goes as application/octet-stream here, unlike okhttputils, which guesses
            // the part's type from the file name.
            mBody.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        /**
         * This stub always sends a multipart body, even when no file was added, unlike
         * okhttputils, which sends fields alone as a url-encoded form.
         */
        public RequestCall build() {
            return new RequestCall(mUrl, mBody.build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(String url, RequestBody body) {
            mRequest = new Request.Builder().url(url).post(body).build();
        }

        /**
         * Sends the request; a reply other than 2xx counts as an error.
         */
        public void execute(final StringCallback callback) {
            CLIENT.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        final String text = response.body().string();
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(text);
                            }
                        });
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
