// Stand-in for the app's server (not served here): a conversation between a user and a lawyer.
package standin.server;

public class Talk {
    public String talk_id;
    public long user_id;
    public long lawyer_id;
    /** epoch seconds */
    public long create_time;
}
