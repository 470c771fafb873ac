// Stand-in: the Twitter Kit TwitterCore/ApiClient name (renamed) that tweet.composer asks for a service; nothing runs it.
package social;

public class ApiClients {
    public static ApiClients getInstance() {
        return null;
    }

    public ApiClients getClient(CodedErrorConsumer session) {
        return null;
    }

    public Object getService(Class service) {
        return null;
    }
}
