package com.dalnelin;

import android.net.Uri;

import com.dalnelin.base.BaseApplication;

import java.io.IOException;
import java.net.BindException;

import server.BackendServer;

/**
 * The app as the tests start it: the stand-in backend is started first, in this process, on the
 * address the app's setting names.
 */
public class ServerApplication extends BaseApplication {

    static BackendServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = BackendServer.start(Uri.parse(getString(R.string.server_url)).getPort());
            } catch (BindException e) {
                // Already started by an earlier sandbox of this run.
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
