package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.DataItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;

/** The stand-in backend through the app's own ApiInterface and APIClient. */
public class BackendServerTest {

    private static BackendServer server;
    private static ApiInterface api;

    @BeforeClass
    public static void start() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        api = APIClient.getClient(null).create(ApiInterface.class);
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static <T> T ok(Call<T> call) throws IOException {
        Response<T> r = call.execute();
        assertTrue("HTTP " + r.code(), r.isSuccessful());
        return r.body();
    }

    /** The HTTP code and msg of an error answer. */
    private static String error(Call<?> call) throws IOException {
        Response<?> r = call.execute();
        assertFalse(r.isSuccessful());
        return r.code() + " " + com.google.gson.JsonParser.parseString(r.errorBody().string()).getAsJsonObject().get("msg").getAsString();
    }

    private static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    @Test
    public void registerVerifyLogInAndWrongPassword() throws IOException {
        User reg = ok(api.doRegisterWithOtp("nina", "nina@example.com", "Nina Lee", "secret12", "secret12", "+15550999", "Customers"));
        assertEquals("You need to activate the link in your e-mail !", reg.getMsg());
        assertTrue(error(api.doLogin("nina", "secret12")).startsWith("403"));
        assertEquals(0, ok(api.submitOtp("nina", "1")).success);
        assertEquals(1, ok(api.submitOtp("nina", server.store.user("nina").s("otp"))).success);
        User user = ok(api.doLogin("nina", "secret12"));
        assertEquals("nina", user.getUsername());
        assertFalse(user.getToken().isEmpty());
        assertEquals("401 invalid password", error(api.doLogin("nina", "wrong-pass")));
        assertEquals("401 Invalid token", error(api.getNotificationCount("nina", "not-the-token")));
        assertEquals("0", ok(api.getNotificationCount("nina", user.getToken())).getCount());
    }

    @Test
    public void uploadPostAndSeeItInTheFeed() throws IOException {
        Map<String, RequestBody> auth = new HashMap<>();
        auth.put("username", text("alice"));
        auth.put("token", text("tok-alice"));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        AttachmentModel media = ok(api.uploadImageVideo(MultipartBody.Part.createFormData("photo_or_video", "a.png",
                RequestBody.create(MediaType.parse("image/png"), png)), auth));
        ResponseBody served = new OkHttpClient().newCall(new Request.Builder().url(media.getUrl()).build()).execute().body();
        assertEquals(png.length, served.bytes().length);
        Map<String, RequestBody> post = new HashMap<>(auth);
        post.put("post_content", text("Pastel de nata time #lisbon"));
        post.put("attachment[]", text("" + media.getAttachmentId()));
        ok(api.getUpdateProfileWithouImageResponse(post));
        DataItem first = ok(api.getFeedsNewTimeline("carla", "tok-carla", "1", "en")).getData().get(0);
        assertEquals("Pastel de nata time #lisbon", first.getPost_content());
        assertEquals(media.getUrl(), first.getMeta().getAttachment_url());
        assertEquals(1, ok(api.commentPost("carla", "tok-carla", first.getID(), "Yum!", "", "0")).getSuccess());
        assertEquals("1", ok(api.likePost("carla", "tok-carla", first.getID())).getData().getLike_count());
        DataItem again = ok(api.getFeedsShortPostTimeline("carla", "tok-carla", first.getID())).getData().get(0);
        assertEquals(1, again.getComment_count());
        assertEquals("1", again.getLiked());
    }

    @Test
    public void profileEditIsRead() throws IOException {
        ok(api.editProfile(RequestBody.create(MediaType.parse("application/json"),
                "{\"username\":\"emma\",\"token\":\"tok-emma\",\"hobby\":\"Sailing\"}")));
        assertEquals("Sailing", ok(api.getProfileDetails("emma", "tok-emma")).getHobby());
    }

    @Test
    public void connectionRequestAccepted() throws IOException {
        ok(api.requestToPersonConnect("4", "carla", "tok-carla"));
        assertEquals("carla", ok(api.getInvitationPeopleList("dev", "tok-dev")).getResult().get(0).getUsername());
        ok(api.acceptConnectionRequest("dev", "tok-dev", "3"));
        assertEquals("Carla Ruiz", ok(api.getConnectedList("dev", "tok-dev")).getList().get(0).getName());
    }

    @Test
    public void planMadeAndListed() throws IOException {
        ok(api.Make_plan("bob", "tok-bob", "2031-02-01", "2031-02-03", "3", "Rome", "41.9", "12.5", "Rome again", "",
                "", "", "", "public"));
        assertTrue(ok(api.get_my_plans("bob", "tok-bob")).getList().stream().anyMatch(p -> "Rome again".equals(p.getGiven_name())));
    }

    @Test
    public void tourPaidAndOrdered() throws IOException {
        assertEquals("Payment Confirmed successfully", ok(api.confirmPayment("emma", "tok-emma", "1", "Emma", "Brown", "1 High St",
                "E1", "London", "", "UK", "emma@example.com", "+4455505", "", "", "", "", "", "", "", "", "", "", "", "", "")).getMsg());
        assertEquals("BALI5", ok(api.getOrderList("emma", "tok-emma")).getOrderlist().get(0).getBookingcode());
    }

    @Test
    public void videoCommentListed() throws IOException {
        String id = ok(api.video_list("emma", "tok-emma", "1")).getDataVideos().get(0).getID();
        ok(api.commentPost("emma", "tok-emma", id, "Great waves", "", "0"));
        assertTrue(ok(api.getVideoComments("emma", "tok-emma", id)).getComments().stream()
                .anyMatch(c -> "Great waves".equals(c.getComment())));
    }

    @Test
    public void eventCreatedAndJoined() throws IOException {
        Integer id = ok(api.doCreateEvent("dev", "tok-dev", "Sunset yoga", "public", "Ubud, Bali", "", "2030-05-01",
                "2030-05-01", "Bring a mat")).getPostId();
        assertEquals("Sunset yoga", ok(api.getEvents("emma", "tok-emma", "1")).getData().get(0).getEvent_name());
        assertTrue(ok(api.getJoinEventList("emma", "tok-emma", "" + id, 1)).getList().stream()
                .anyMatch(g -> "Emma Brown".equals(g.getName())));
    }

    @Test
    public void chatMessageDelivered() throws IOException {
        assertTrue(ok(api.sendMessage("emma", "tok-emma", "4", "Is the Bali tour on in May?", "0")).getStatus());
        assertEquals("1", ok(api.getMessageCount("dev", "tok-dev")).getNoOfMessages());
        assertEquals("Is the Bali tour on in May?", ok(api.getChatMessage("dev", "tok-dev", "5")).getMessages().get(0).getMessage());
        assertEquals("0", ok(api.getMessageCount("dev", "tok-dev")).getNoOfMessages());
    }

    @Test
    public void mapsUrlsAnswered() throws IOException {
        assertEquals("Bali, Indonesia", ok(api.getLocationAddress("bal")).getPredictions().get(0).getDescription());
        assertTrue(ok(api.getrootTime("Lisbon", "Rome", "false", "driving", "k")).string().contains("km"));
    }
}
