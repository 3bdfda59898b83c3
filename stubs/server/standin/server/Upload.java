// Stand-in for the app's server (not served here): one file part of a multipart request.
package standin.server;

public class Upload {
    /** the part name, e.g. "file" or "file[]" */
    public final String name;
    /** the file name the client gave, may be empty */
    public final String filename;
    public final String contentType;
    public final byte[] data;

    public Upload(String name, String filename, String contentType, byte[] data) {
        this.name = name;
        this.filename = filename;
        this.contentType = contentType;
        this.data = data;
    }
}
