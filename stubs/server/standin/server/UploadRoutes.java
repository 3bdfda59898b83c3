// Stand-in for the app's server (not served here): its file upload endpoints.
package standin.server;

import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.obj;

/**
 * Files are kept for the run and served back (GET, any host) at the returned path. Relative paths
 * are what the app stores (e.g. head_pic); the chat joins domain + url.
 */
final class UploadRoutes {
    static final String DOMAIN = "http://upload.example";

    private UploadRoutes() {
    }

    static void register(StandInServer s) {
        // multipart part "file": SingleFilePushBean {domain, url}
        s.route("mange/File/app_upload_big_file", req -> {
            Upload f = req.file("file");
            if (f == null) throw new ApiError(201, "请选择文件");
            return obj("domain", DOMAIN, "url", s.storeUpload(f));
        });

        // multipart parts "file[]": PushFilesBean {url: [paths]}
        s.route("mange/File/app_uploadfiles", req -> {
            List<Upload> files = req.files("file[]");
            if (files.isEmpty()) files = req.files("file");
            if (files.isEmpty()) throw new ApiError(201, "请选择文件");
            List<String> urls = new ArrayList<>();
            for (Upload f : files) urls.add(s.storeUpload(f));
            return obj("domain", DOMAIN, "url", urls);
        });
    }
}
