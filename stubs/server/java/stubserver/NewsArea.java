package stubserver;

/** Stand-in server endpoints of the home screen: platform notice and public-account news; see StubServer. */
class NewsArea implements StubServer.Area {
    private final StubServer server;

    NewsArea(StubServer server) {
        this.server = server;
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        return null;
    }
}
