/*
 * Declares the Retrofit service interface from which Retrofit.create builds an HTTP client for
 * application servers and for Google Maps web services. Each method turns its arguments into one
 * request. Relative paths resolve against the Retrofit instance's base URL, and absolute ones
 * replace it. @Field values form a URL-encoded body, @Part values a multipart body, and @Query
 * values extra query parameters. Most backend calls share one path, differ only in their action
 * query value, and carry a username and token pair. Results come back as a single-use Call or an
 * RxJava Observable, parsed into the named model by the instance's converter; the interface holds
 * no state, so calls need no set order.
 */
package com.brimelio.english.API;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.brimelio.english.ConnectedResponse;
import com.brimelio.english.Model.AgentDetailRes;
import com.brimelio.english.Model.AgentResponse;
import com.brimelio.english.Model.ApiSuccessResponse;
import com.brimelio.english.Model.AppVersionModel;
import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.BlogNotificationCount;
import com.brimelio.english.Model.Blogs.BlogsModel;
import com.brimelio.english.Model.BookingCodeDetailRes;
import com.brimelio.english.Model.BraintreeCheckoutRes;
import com.brimelio.english.Model.BraintreeTokenRes;
import com.brimelio.english.Model.BugReport;
import com.brimelio.english.Model.ChatToSellersModel;
import com.brimelio.english.Model.ChatmemberResponse;
import com.brimelio.english.Model.ComentFeedLikeDeleteResponse;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.ConfirmPaymentOrderDeatailRes;
import com.brimelio.english.Model.ConnectionAcceptModel;
import com.brimelio.english.Model.ContactListResponse;
import com.brimelio.english.Model.ContactSyncModel;
import com.brimelio.english.Model.CovidCaseResponse.CovidCaseResponse;
import com.brimelio.english.Model.CovidNotificationSettingsResponse;
import com.brimelio.english.Model.CovidUserLocationResponse;
import com.brimelio.english.Model.CustomerResponse;
import com.brimelio.english.Model.CustomerSupportModel;
import com.brimelio.english.Model.DestinationResponse;
import com.brimelio.english.Model.EventsResponse;
import com.brimelio.english.Model.FaqResponse;
import com.brimelio.english.Model.FriendListResponseModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.Model.GoingListResponse;
import com.brimelio.english.Model.HashTagDetailsItems;
import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.Model.HidePostResponse;
import com.brimelio.english.Model.ImgResponse;
import com.brimelio.english.Model.InterestedModel;
import com.brimelio.english.Model.LikeDisLikeSoulmateResponse;
import com.brimelio.english.Model.LikeDislikeRes;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.LikedModel;
import com.brimelio.english.Model.LikesListResponse;
import com.brimelio.english.Model.LocationModel;
import com.brimelio.english.Model.LocationTrackerResponseModel;
import com.brimelio.english.Model.LoginSocial;
import com.brimelio.english.Model.LookLike.MenLookLikeResponse;
import com.brimelio.english.Model.LookLike.WomenLookLikeResponse;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.MessageModel;
import com.brimelio.english.Model.MessageResponse;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.NewTravPlanFriendsLocation;
import com.brimelio.english.Model.NewTravPlanPotentialViewLocation;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.NotificationModel;
import com.brimelio.english.Model.NotificationStatusUpdate;
import com.brimelio.english.Model.OrderResponse;
import com.brimelio.english.Model.OtpVerificationResponse;
import com.brimelio.english.Model.PagePerformanceList;
import com.brimelio.english.Model.PeopleListResponseModel;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.PostViewdModel;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.ProfileCompletenessResponse;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.RatingModel;
import com.brimelio.english.Model.RemoveProfilePictureResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.ResendCodeResponse;
import com.brimelio.english.Model.ResetPasswordResponse;
import com.brimelio.english.Model.ResponseFilterResultModel;
import com.brimelio.english.Model.ReviewsListResponse;
import com.brimelio.english.Model.SearchHashTagModel;
import com.brimelio.english.Model.SendMessageResponse;
import com.brimelio.english.Model.SessionTimeResponse;
import com.brimelio.english.Model.SpecificPersonResponseModel;
import com.brimelio.english.Model.TimelineFollowersResponse;
import com.brimelio.english.Model.TimelineFollowingResponse;
import com.brimelio.english.Model.TimelineImageResponse;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.TimelineToursResponse;
import com.brimelio.english.Model.ToeknModel;
import com.brimelio.english.Model.TourDetailRes;
import com.brimelio.english.Model.ToursModel;
import com.brimelio.english.Model.TransactionModelView;
import com.brimelio.english.Model.TravMatchVisitRecordResponse;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Model.UnReadMessageCountModel;
import com.brimelio.english.Model.UpdatedDataStatusResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.UserDetailsResponse2;
import com.brimelio.english.Model.UserRatingsResponse;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoDetailResponseModel;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.chatSearchModel.MessageResultModel;
import com.brimelio.english.Model.checkPhoneNumberResponse;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.connectModel.SendConnectionRequestModel;
import com.brimelio.english.Model.currenLocation.CurrentLocationDetail;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.event.AllMediaFileResponse;
import com.brimelio.english.Model.event.CreateEventResponse;
import com.brimelio.english.Model.event.EventInvitedPeopleResponse;
import com.brimelio.english.Model.event.TourListResponse;
import com.brimelio.english.Model.feeds.TimelineFeedsResponse;
import com.brimelio.english.Model.feelingModel.FeelingModel;
import com.brimelio.english.Model.followed.FollowedModel;
import com.brimelio.english.Model.friendRecentPosts.friendsRecentPostsResponse;
import com.brimelio.english.Model.hashtag.HashTagResponseView;
import com.brimelio.english.Model.loginModelSucess.LoginSuccessModel;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.profile.SocialReview;
import com.brimelio.english.Model.profile.UserProfile;
import com.brimelio.english.Model.saveNumberResponse;
import com.brimelio.english.Model.searchForVehicle.VehicleModel;
import com.brimelio.english.Model.searchLocationModel.LatLngModel;
import com.brimelio.english.Model.searchLocationModel.SearchAddressModel;
import com.brimelio.english.Model.searchPeopleModel.SearchLookLikeModel;
import com.brimelio.english.Model.searchPeopleModel.SearchPeopleModel;
import com.brimelio.english.Model.storey.AllStoryView.AllStoryViewResultResponse;
import com.brimelio.english.Model.storey.MyAllstories.AllStoriesViewResponse;
import com.brimelio.english.Model.storey.StoreyProfileViewResponse;
import com.brimelio.english.Model.storey.StoreyViewProfileResultResponse;
import com.brimelio.english.Model.suggestedModel.SuggestedPeopleModel;
import com.brimelio.english.Model.suggestedpage.SuggestedPagesResponse;
import com.brimelio.english.Model.suggestedsellers.SuggestedSellerResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineLifeExperience;
import com.brimelio.english.Model.timelinenativeModel.TimelineProfileResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.Model.travelFriendListModel.TravelFriendListResponse;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.Model.travquest.TravquestResponse;
import com.brimelio.english.Model.userimages.UserImagesResponse;
import com.brimelio.english.Model.voucher.VoucherModel;
import com.brimelio.english.NearConnectionHobbyResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * The path already carries action in its query, and Retrofit appends username and token after
     * it, so the final query reads action, username, token in that order. Both values are
     * percent-encoded, and either one is dropped when null.
     */
    @GET("?action=app_version")
    Call<AppVersionModel> getAppVersion(@Query("username") String use_name,
                                        @Query("token") String use_token);


    /**
     * Calls the Google Maps Places autocomplete service through an absolute URL, so the Retrofit
     * base URL plays no part. The fixed query already restricts results to establishments. The
     * input value is appended after it and percent-encoded, so text such as a&b arrives as a%26b
     * instead of splitting the query.
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json?&types=establishment&key=YOUR_GOOGLE_MAPS_API_KEY")
    Call<SearchAddressModel> getLocationAddress(@Query("input") String input);

    /**
     * Calls the Places find-from-text endpoint, with the text-query input type and only the name
     * and photos fields requested in the fixed query. It reuses SearchAddressModel, the same
     * result type as the autocomplete call above.
     */
    @GET("https://maps.googleapis.com/maps/api/place/findplacefromtext/json?key=YOUR_GOOGLE_MAPS_API_KEY&inputtype=textquery&fields=name,photos")
    Call<SearchAddressModel> getLocationAddressImage(@Query("input") String input);

    /**
     * The URL ends in a bare question mark with an empty query, and Retrofit appends placeid and
     * key after it. Here the key comes from the caller rather than the fixed URL, so a null key is
     * left out of the request entirely.
     */
    @GET("https://maps.googleapis.com/maps/api/place/details/json?")
    Call<LatLngModel> getLatLngApi(@Query("placeid") String placeid,
                                   @Query("key") String key);


    /**
     * Form-encoded POST with four fields. The page travels as text, so callers pass values such as
     * 1 or 2 as strings. getUserTimelineImages posts the same action under an index.php path,
     * which resolves to a different location relative to the base URL.
     */
    @FormUrlEncoded
    @POST("?action=get_user_images")
    Call<UserImagesResponse>getUserImages(@Field("username")String username,
                                          @Field("token")String token,
                                          @Field("user_id")String user_id,
                                          @Field("page")String page);
    /**
     * Multipart upload. The file part is added exactly as built, carrying its own part name and
     * filename. Each PartMap entry becomes another form-data part named by its key, and a null key
     * or value in the map makes Retrofit throw. A path starting with index.php replaces the last
     * segment of the base path, whereas a path starting with a question mark keeps the base path
     * and replaces only its query.
     */
    @Multipart
    @POST("index.php?action=updatephoto")
    Call<ImgResponse> profileImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parameter);

    /**
     * Uses the same multipart scheme as profileImage, with one file part plus map parts, but posts
     * to the upload_feed_media action and parses the reply as AttachmentModel.
     */
    @Multipart
    @POST("?action=upload_feed_media")
    Call<AttachmentModel> uploadImageVideo(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parameter);

    /**
     * Posts to the same action as uploadImageVideo, but username and token are named RequestBody
     * parts, so their content type is whatever the caller gave each RequestBody. Returning an
     * Observable needs an RxJava call adapter on the Retrofit instance. The request is sent on
     * each subscription, not when the method is called.
     */
    @Multipart
    @POST("?action=upload_feed_media")
    Observable<AttachmentModel> uploadImageVideo1(@Part("username") RequestBody user_name, @Part("token") RequestBody user_token, @Part MultipartBody.Part file);

    /**
     * One action serves both top-level comments and replies through comment_id and
     * is_reply_comment. Passing null for either value drops that field from the body instead of
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("index.php?action=feed_comment")
    Call<CommentPostResponse> commentPost(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("feed_id") String feed_id,
                                          @Field("comment") String comment,
                                          @Field("comment_id") String comment_id,
                                          @Field("is_reply_comment") String is_reply_comment);

    /**
     * Posts to the same action as commentPost with one extra replied_to field. When replied_to is
     * null, the body is identical to the one commentPost would build from the same arguments.
     */
    @FormUrlEncoded
    @POST("index.php?action=feed_comment")
    Call<CommentPostResponse> subCommentPost(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("feed_id") String feed_id,
                                          @Field("comment") String comment,
                                          @Field("comment_id") String comment_id,
                                          @Field("is_reply_comment") String is_reply_comment,
                                          @Field("replied_to") String replied_to);

    /**
     * Posts to an absolute URL, so the base URL is ignored. The type value is sent verbatim next
     * to feed_id and comment_id, and the reply is parsed as CommentLikeDislikeResponse.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=like_comment")
    Call<CommentLikeDislikeResponse> likeDislikeComment(@Field("username")String user_name,
                                                        @Field("token")String use_token,
                                                        @Field("feed_id")String feed_id,
                                                        @Field("comment_id")String comment_id,
                                                        @Field("type")String type);
    /**
     * Sends exactly the same five fields to the same absolute URL as likeDislikeComment. Only the
     * parsed model differs, so callers pick whichever response type the reading code expects.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=like_comment")
    Call<ComentFeedLikeDeleteResponse> likeDislikeFeedComment(@Field("username")String user_name,
                                                        @Field("token")String use_token,
                                                        @Field("feed_id")String feed_id,
                                                        @Field("comment_id")String comment_id,
                                                        @Field("type")String type);

    /**
     * Multipart request built only from PartMap entries, with no file part. Every value must
     * already be a RequestBody, and the map's own iteration order decides the order of the parts
     * on the wire.
     */
    @Multipart
    @POST("?action=feed_post")
    Call<PostUpdateModel> getUpdateProfileWithouImageResponse(@PartMap Map<String, RequestBody> parameter);

    /**
     * The caller's RequestBody is sent unchanged as the whole body, so its content type and
     * encoding are whatever the caller built. A null body makes Retrofit throw rather than send an
     * empty request.
     */
    @POST("index.php?action=json_edit_profile")
    Call<PostUpdateModel> editProfile(@Body RequestBody body);

    /**
     * Same updatephoto action and parameters as profileImage, but the reply is parsed as
     * ProfileUploadSuccess instead of ImgResponse.
     */
    @Multipart
    @POST("index.php?action=updatephoto")
    Call<ProfileUploadSuccess> uploadProfileImage(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parameter);

    /**
     * Multipart upload of one file plus map parts to the post_boost_api action. The file part's
     * name is set where the MultipartBody.Part is built, not here.
     */
    @Multipart
    @POST("index.php?action=post_boost_api")
    Call<ProfileUploadSuccess> uploadImageEndormentPostAPI(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parameter);

    /**
     * Builds three parts in parameter order: username, token, then the file. The two named parts
     * take their content type from the RequestBody objects the caller supplies.
     */
    @Multipart
    @POST("index.php?action=generate_look_like_list")
    Call<ProfileUploadSuccess> generateLockLikeImageList(@Part("username") RequestBody user_name,
                                                         @Part("token") RequestBody user_token,
                                                         @Part MultipartBody.Part file);


    /**
     * The Java parameter names differ from the wire keys: current_city is sent as location, and
     * min_age and max_age as age_min and age_max. Every filter is a String, so numeric ranges
     * travel as text, and a null filter is omitted.
     */
    @FormUrlEncoded
    @POST("?action=looking_for_travel_friend_list")
    Call<TravelFriendListResponse> getFilteredFriendsTravelPlanList(@Field("username") String user_name,
                                                                    @Field("token") String use_token,
                                                                    @Field("page") String page,
                                                                    @Field("location") String current_city,
                                                                    @Field("hometown") String hometown,
                                                                    @Field("age_min") String min_age,
                                                                    @Field("age_max") String max_age,
                                                                    @Field("gender") String gender,
                                                                    @Field("marital_status") String marital_status,
                                                                    @Field("star_min") String star_min,
                                                                    @Field("religion") String religion);

    /**
     * The same action also serves getLookLikeWomentUserList. This variant parses the reply as
     * MenLookLikeResponse, so callers choose the method whose model matches the gender_type value
     * they send.
     */
    @FormUrlEncoded
    @POST("?action=get_look_like_user_list")
    Call<MenLookLikeResponse>getLookLikeMenUserList(@Field("username")String user_name,
                                                    @Field("token")String use_token,
                                                    @Field("gender_type")String gender_type,
                                                    @Field("pageNum")String pageNum);

    /**
     * Builds the same request as getLookLikeMenUserList and differs only in parsing the reply as
     * WomenLookLikeResponse. The page key here is pageNum, sent as a string.
     */
    @FormUrlEncoded
    @POST("?action=get_look_like_user_list")
    Call<WomenLookLikeResponse> getLookLikeWomentUserList(@Field("username")String user_name,
                                                          @Field("token")String use_token,
                                                          @Field("gender_type")String gender_type,
                                                          @Field("pageNum")String pageNum);

    /**
     * Pages through the videos2 action with pageNum as text. The two variants below reuse the
     * action but replace pageNum with a different third field.
     */
    @FormUrlEncoded
    @POST("?action=videos2")
    Call<VideoResponseModel> video_list(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("pageNum")String pageNum);

    /**
     * Sends only_followed_users in place of pageNum, so this variant carries no page number at
     * all.
     */
    @FormUrlEncoded
    @POST("?action=videos2")
    Call<VideoResponseModel> video_list_followed_user(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("only_followed_users")String only_followed_users);

    /**
     * Sends specfic_post, spelled exactly this way on the wire, in place of pageNum. The key must
     * stay as written for the field to be sent under the same name.
     */
    @FormUrlEncoded
    @POST("?action=videos2")
    Call<VideoResponseModel> video_specific_post_list(@Field("username")String user_name,
                                                      @Field("token")String use_token,
                                                      @Field("specfic_post")String specfic_post);

    /**
     * Posts feed_id with the usual username and token to likers_list, and parses the list into
     * LikesListResponse.
     */
    @FormUrlEncoded
    @POST("?action=likers_list")
    Call<LikesListResponse>getLikesList(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("feed_id")String feed_id);

    /**
     * Posts only username and token, with no item identifier, and parses the reply as
     * FeelingModel.
     */
    @FormUrlEncoded
    @POST("?action=get_feed_post_data")
    Call<FeelingModel>getPostData(@Field("username")String user_name,
                                  @Field("token")String use_token);

    /**
     * Builds the same request as getUpdateProfileWithouImageResponse, with the same feed_post
     * action, the same single PartMap and the same PostUpdateModel reply.
     */
    @Multipart
    @POST("?action=feed_post")
    Call<PostUpdateModel> getUpdateProfileImageResponse(@PartMap Map<String, RequestBody> parameter);


    /**
     * Posts username and token only. The action spelling notifaction is part of the path and must
     * be kept exactly.
     */
    @FormUrlEncoded
    @POST("?action=unseen_blog_notifaction_count")
    Call<BlogNotificationCount>getUnseenBlogsCount(@Field("username")String user_name,
                                                   @Field("token")String use_token);
    /**
     * The Java parameter videoId is sent under the video_id key.
     */
    @FormUrlEncoded
    @POST("?action=video_detail")
    Call<VideoDetailResponseModel> video_Details_list(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("video_id")String videoId);

    /**
     * Uses the key user_name, not the username key that most neighbouring calls send, along with
     * the user_id being asked about.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_plans_by_user_id")
    Call<MyPlanResponse>get_user_plans(@Field("user_name")String user_name,
                                               @Field("token")String use_token,
                                               @Field("user_id")String userId);

    /**
     * Builds exactly the same request as get_user_plans, parsed as FriendsPlanResponse instead of
     * MyPlanResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_plans_by_user_id")
    Call<FriendsPlanResponse>getPlansByUserID(@Field("user_name")String user_name,
                                              @Field("token")String use_token,
                                              @Field("user_id")String userId);

    /**
     * Sends only user_name and token, using the user_name spelling shared by the other
     * plan-listing calls.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_friends_plan")
    Call<TravPlanResponse>get_friends_plan(@Field("user_name")String user_name,
                                           @Field("token")String use_token);

    /**
     * Unlike the plan-listing calls, this sends username rather than user_name, together with the
     * plan_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=plan_details")
    Call<TravPlanResponse>get_friends_plan_notification(@Field("username")String user_name,
                                           @Field("token")String use_token,
                                           @Field("plan_id")String plan_id);

    /**
     * The date range travels as two free-form strings. Nothing here checks their format, so the
     * text the caller builds arrives unchanged.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_friends_plan_by_calander")
    Call<FriendsPlanResponse>get_friends_planByDate(@Field("user_name")String user_name,
                                           @Field("token")String use_token,
                                           @Field("start_date")String start_date,
                                           @Field("end_date")String end_date);

    /**
     * Latitude and longitude are strings, so the caller decides their precision. A value formatted
     * as 12.5 reaches the server as 12.5, while 12.500000 keeps all its digits.
     */
    @FormUrlEncoded
    @POST("index.php?action=near_by_plans")
    Call<FriendsPlanResponse>get_nearby_plans(@Field("username")String user_name,
                                              @Field("token")String use_token,
                                              @Field("lat")String lat,
                                              @Field("lng")String lng);

    /**
     * Posts user_name and token. get_my_plans_other_users adds one more field to the same action.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_my_plans")
    Call<MyPlanResponse>get_my_plans(@Field("user_name")String user_name,
                                     @Field("token")String use_token);

    /**
     * Same action as get_my_plans plus otheruserid. A null user id drops that field, which makes
     * the request identical to get_my_plans.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_my_plans")
    Call<MyPlanResponse>get_my_plans_other_users(@Field("user_name")String user_name,
                                                 @Field("token")String use_token,
                                                 @Field("otheruserid")String user_id);

    /**
     * Posts username, token and plan_id, and parses the reply with the MyPlanResponse model that
     * the plan listings also use.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_my_plan")
    Call<MyPlanResponse>delete_my_plan(@Field("username")String user_name,
                                       @Field("token")String use_token,
                                       @Field("plan_id")String plan_id);
    /**
     * Sends only username and token, and parses the result as PeopleListResponseModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_friends_with_location")
    Call<PeopleListResponseModel>people_list(@Field("username")String user_name,
                                             @Field("token")String use_token);

    /**
     * Deletes by post_id. The reply uses CommentPostResponse, the generic model several unrelated
     * actions here share.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_post")
    Call<CommentPostResponse> deletePost(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("post_id") String post_id);

    /**
     * Sends attachment_id as text. delete_attachment_video posts the same action with an int id,
     * which Retrofit also turns into text.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_photo_video")
    Call<CommentPostResponse> deletePhotoVideo(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("attachment_id") String attachment_id);

    /**
     * Sends both feed_id and comment_id, so the comment is named together with the feed item it
     * belongs to.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_feed_comment")
    Call<CommentPostResponse> deleteComment(@Field("username") String user_name,
                                           @Field("token") String use_token,
                                           @Field("feed_id") String feed_id,
                                           @Field("comment_id") String comment_id);

    /**
     * Builds the same request as deleteComment, parsed as ComentFeedLikeDeleteResponse, the model
     * likeDislikeFeedComment also uses.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_feed_comment")
    Call<ComentFeedLikeDeleteResponse> DeletesubCommentPost(@Field("username") String user_name,
                                                @Field("token") String use_token,
                                                @Field("feed_id") String feed_id,
                                                @Field("comment_id") String comment_id);

    /**
     * Form-encoded edit with post_id and post_new_content. The overload below sends the same
     * action as multipart.
     */
    @FormUrlEncoded
    @POST("index.php?action=update_shortpost")
    Call<CommentPostResponse> editPost(@Field("username") String user_name,
                                       @Field("token") String use_token,
                                       @Field("post_id") String post_id,
                                       @Field("post_new_content") String post_new_content);

    /**
     * Multipart overload of editPost, built entirely from the map. Java tells the two overloads
     * apart by parameter types, so callers pick the encoding by the arguments they pass.
     */
    @Multipart
    @POST("index.php?action=update_shortpost")
    Call<CommentPostResponse> editPost(@PartMap Map<String, RequestBody> parameter);

    /**
     * The message to delete is identified through a field named feed_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_message")
    Call<ComentFeedLikeDeleteResponse> DeleteChatMessagePost(@Field("username") String user_name,
                                                 @Field("token") String use_token,
                                                 @Field("feed_id") String feed_id);

    /**
     * Posts username and token. getCutomerSerach posts the same action with an extra keyword
     * field.
     */
    @FormUrlEncoded
    @POST("?action=customerlist")
    Call<CustomerResponse>getCutomerList(@Field("username")String user_name,
                                         @Field("token")String use_token);

    /**
     * The Java keyword parameter travels as kw. A null keyword omits the field, which makes this
     * request identical to getCutomerList.
     */
    @FormUrlEncoded
    @POST("?action=customerlist")
    Call<CustomerResponse>getCutomerSerach(@Field("username")String user_name,
                                           @Field("token")String use_token,
                                           @Field("kw")String keyword);

    /**
     * Sends type as free text next to follower_id. requestToPersonFollow posts exactly the same
     * fields and only parses a different model.
     */
    @FormUrlEncoded
    @POST("index.php?action=follower_request")
    Call<CommentPostResponse> followerRequest(@Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("follower_id") String follower_id,
                                              @Field("type") String type);

    /**
     * Sends member_userid to the chatmessage action, and parses the conversation as
     * MessageResponse.
     */
    @FormUrlEncoded
    @POST("?action=chatmessage")
    Call<MessageResponse> getChatMessage(@Field("username")String user_name,
                                         @Field("token")String use_token,
                                         @Field("member_userid")String member_userid);

    /**
     * All five values are strings. A null msg leaves the msg field out entirely rather than
     * sending an empty message.
     */
    @FormUrlEncoded
    @POST("?action=sendmessage")
    Call<SendMessageResponse> sendMessage(@Field("username")String user_name,
                                          @Field("token")String use_token,
                                          @Field("member_userid")String member_userid,
                                          @Field("msg")String msg,
                                          @Field("profile_status")String profile_status);

    /**
     * Sends three named RequestBody parts followed by the file part. The parts go out in parameter
     * order, and the file part carries its own name.
     */
    @Multipart
    @POST("?action=sendattachment")
    Call<SendMessageResponse> sendMessageImage(@Part("username") RequestBody user_name, @Part("token") RequestBody user_token,
                                               @Part("member_userid") RequestBody member_userid,
                                               @Part MultipartBody.Part file);

    /**
     * Posts only username and token. No paging or filter fields are sent, and the count comes back
     * in UnReadMessageCountModel.
     */
    @FormUrlEncoded
    @POST("?action=unread_messages_count")
    Call<UnReadMessageCountModel> getMessageCount(@Field("username")String user_name,
                                                  @Field("token")String use_token);

    /**
     * Posts only username and token. The action spelling notifaction is part of the path and must
     * match exactly.
     */
    @FormUrlEncoded
    @POST("?action=unseen_notifaction_count")
    Call<NotificationCountModel> getNotificationCount(@Field("username")String user_name,
                                                  @Field("token")String use_token);

    /**
     * pageNum is an int that Retrofit converts to decimal text, so page 2 is sent as 2.
     * target_language travels beside it as a string.
     */
    @FormUrlEncoded
    @POST("?action=getnotifications")
    Call<NotificationModel> getNotificationRequest(@Field("username")String user_name,
                                                   @Field("token")String use_token,
                                                   @Field("pageNum")int pageNum,
                                                   @Field("target_language")String target_language);

    /**
     * Posts username and token to get_friends_recent_feed, and parses the result as
     * friendsRecentPostsResponse.
     */
    @FormUrlEncoded
    @POST("?action=get_friends_recent_feed")
    Call<friendsRecentPostsResponse>getFriendsRecentPosts(@Field("username")String user_name,
                                                   @Field("token")String use_token);

    /**
     * Two overloads of getProfileDetails share this action. This one sends only username and token
     * and parses ProfileModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_metadata")
    Call<ProfileModel>getProfileDetails(@Field("username")String user_name,
                                                        @Field("token")String use_token);

    /**
     * Overload that adds otherusername and parses UserProfile. Java selects between the two
     * overloads by argument count.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_metadata")
    Call<UserProfile>getProfileDetails(@Field("username")String user_name,
                                       @Field("token")String use_token,
                                       @Field("otherusername")String other_user_name);

    /**
     * Same get_user_metadata action as the overloads above, keyed by otheruserid rather than
     * otherusername.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_metadata")
    Call<UserProfile>getProfileDetailsTimeline(@Field("username")String user_name,
                                               @Field("token")String use_token,
                                               @Field("otheruserid")String other_user_id);

    /**
     * Sends the same three fields as getProfileDetailsTimeline but parses the reply as
     * ProfileModel instead of UserProfile.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_metadata")
    Call<ProfileModel>getProfileNotificationLookLike(@Field("username")String user_name,
                                                     @Field("token")String use_token,
                                                     @Field("otheruserid")String other_user_id);

    /**
     * Uses a separate action, get_otheruser_metadata, with the key otheruser.
     */
    @FormUrlEncoded
    @POST("?action=get_otheruser_metadata")
    Call<UserProfile>getUserProfile(@Field("username")String user_name,
                                    @Field("token")String use_token,
                                    @Field("otheruser")String other_user);

    /**
     * GET to an absolute URL. username and token travel in the query string after the fixed action
     * value, so they appear in the request URL rather than a body.
     */
    @GET("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_suggestions")
    Call<SuggestedPeopleModel>getSuggestedPeopleList(@Query("username")String user_name,
                                                     @Query("token")String use_token);

    /**
     * Relative form of the people_connect request, resolved against the base URL;
     * requestToPersonConnect names an absolute URL for the same action. The query order is action,
     * person_id, username, token.
     */
    @GET("wp-admin/admin-ajax.php?action=people_connect")
    Call<RequestToConnectModel>requestToPersonConnectTravel(@Query("person_id")String person_id,
                                                            @Query("username")String user_name,
                                                            @Query("token")String use_token);


    /**
     * Absolute-URL variant of requestToPersonConnectTravel. It reaches the same address whatever
     * base URL the Retrofit instance has.
     */
    @GET("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_connect")
    Call<RequestToConnectModel>requestToPersonConnect(@Query("person_id")String person_id,
                                                      @Query("username")String user_name,
                                                      @Query("token")String use_token);

    /**
     * Absolute-URL GET that mirrors requestToPersonConnect with the disconnect action. It takes
     * the same three query parameters in the same order.
     */
    @GET("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_disconnect")
    Call<RequestToConnectModel>requestToPersonDisConnect(@Query("person_id")String person_id,
                                                         @Query("username")String user_name,
                                                         @Query("token")String use_token);

    /**
     * Relative twin of requestToPersonDisConnect. Its path is resolved against the base URL
     * instead of naming a fixed host.
     */
    @GET("wp-admin/admin-ajax.php?action=people_disconnect")
    Call<RequestToConnectModel>requestToPersonDisConnectTravel(@Query("person_id")String person_id,
                                                         @Query("username")String user_name,
                                                         @Query("token")String use_token);

    /**
     * Sends the same follower_request form as followerRequest, parsed into RequestToConnectModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=follower_request")
    Call<RequestToConnectModel>requestToPersonFollow(@Field("username") String user_name,
                                                     @Field("token") String use_token,
                                                     @Field("follower_id") String follower_id,
                                                     @Field("type") String type);

    /**
     * Posts username and token to get_travquest, and parses the reply as TravquestResponse.
     */
    @FormUrlEncoded
    @POST("?action=get_travquest")
    Call<TravquestResponse>getTravQuest(@Field("username")String user_name,
                                        @Field("token")String use_token);

    /**
     * The question is posted as a single text field, and the reply is parsed as
     * ApiSuccessResponse.
     */
    @FormUrlEncoded
    @POST("?action=add_travquest")
    Call<ApiSuccessResponse>addTravquest(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("question")String question);

    /**
     * Posts eight settings in one request, each as a String. A null setting is omitted from the
     * body rather than sent empty. The action spelling sitting is part of the path and must match
     * exactly.
     */
    @FormUrlEncoded
    @POST("index.php?action=user_privacy_sitting")
    Call<PrivacySettingResponse> PrivacySettingsDataPost(@Field("username") String user_name,
                                                         @Field("token") String use_token,
                                                         @Field("availability_status") String availability_status,
                                                         @Field("connection_list_status") String connection_list_status,
                                                         @Field("public_private_account_status") String public_private_account_status,
                                                         @Field("find_me_status") String find_me_status,
                                                         @Field("who_can_chat_status") String who_can_chat_status,
                                                         @Field("who_can_follow_status") String who_can_follow_status,
                                                         @Field("interest_status") String interest_status,
                                                         @Field("fb_sharing_option") String fb_sharing_option);
    /**
     * Reads the settings through the view_user_privacy_sitting action. The reply shares
     * PrivacySettingResponse with the update call.
     */
    @FormUrlEncoded
    @POST("index.php?action=view_user_privacy_sitting")
    Call<PrivacySettingResponse> ViewPrivacySettingsDataPost(@Field("username") String user_name,
                                                             @Field("token") String use_token);

    /**
     * Same view action with other_user_id added. A null id reduces it to the same request as
     * ViewPrivacySettingsDataPost.
     */
    @FormUrlEncoded
    @POST("index.php?action=view_user_privacy_sitting")
    Call<PrivacySettingResponse> ViewPrivacySettingsDataPostOtherUser(@Field("username") String user_name,
                                                             @Field("token") String use_token,
                                                                      @Field("other_user_id") String other_user_id);


    /**
     * Posts the language value to update_language, and reuses PrivacySettingResponse for the
     * reply.
     */
    @FormUrlEncoded
    @POST("index.php?action=update_language")
    Call<PrivacySettingResponse> callUpDateLanguageApi(@Field("username") String user_name,
                                                             @Field("token") String use_token,
                                                             @Field("language") String language);
    /**
     * Posts post_id to pin_unpin_post. No field in the request says whether to pin or unpin.
     */
    @FormUrlEncoded
    @POST("index.php?action=pin_unpin_post")
    Call<ReportModel> getPinRecordDataAPI(@Field("username") String user_name,
                              @Field("token") String use_token,
                              @Field("post_id") String post_id);

    /**
     * Sends an address and otheruserid to the travmatch_marker action, and parses the reply as the
     * generic ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=travmatch_marker")
    Call<ReportModel> TravmatchNotificationVisitedUserAPI(@Field("username") String user_name,
                                                          @Field("token") String use_token,
                                                          @Field("address") String address,
                                                          @Field("otheruserid") String otheruserid);

    /**
     * Sends type as free text next to post_id, and parses the reply as ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_user_sharing_data")
    Call<ReportModel> getShareRecordDataAPI(@Field("username") String user_name,
                                  @Field("token") String use_token,
                                  @Field("post_id") String post_id,
                                  @Field("type") String type);

    /**
     * The Java parameter post_id is sent under the plan_id key.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_user_plan_sharing")
    Call<ReportModel> getSharePlanRecordDataAPI(@Field("username") String user_name,
                                  @Field("token") String use_token,
                                  @Field("plan_id") String post_id,
                                  @Field("type") String type);

    /**
     * Records a view by post_id. getRecordViewVideoDataAPI adds a video field to the same action.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_viewed_post")
    Call<ReportModel> getRecordViewDataAPI(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("post_id") String post_id);

    /**
     * Observable variant with an int pageNum plus orderby and order strings. Nothing is sent until
     * subscription, and each subscription sends a fresh request.
     */
    @FormUrlEncoded
    @POST("index.php?action=hash_tags_keywords_admin_clone")
    Observable<HashTagDetailsItems> getHashTagDetailsViewData(@Field("username") String user_name,
                                                               @Field("token") String use_token,
                                                               @Field("orderby") String orderby,
                                                               @Field("pageNum") int pageNum,
                                                               @Field("order") String order);

    /**
     * Same action as getRecordViewDataAPI with an extra video field. A null video makes the two
     * requests identical.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_viewed_post")
    Call<ReportModel> getRecordViewVideoDataAPI(@Field("username") String user_name,
                                               @Field("token") String use_token,
                                               @Field("post_id") String post_id,
                                               @Field("video") String video);

    /**
     * Posts post_id to record_image_clicked, and parses the reply as ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_image_clicked")
    Call<ReportModel> getRecordImageClickDataAPI(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("post_id") String post_id);

    /**
     * duration is an int sent as decimal text, so 45 arrives as 45. This call adds no unit.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_comment_duration")
    Call<ReportModel> getRecordCommentDurationViewDataAPI(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("post_id") String post_id,
                                          @Field("duration") int duration);

    /**
     * The Java parameter post_id is sent under the keyword key, with search_profile beside it.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_searched")
    Call<ReportModel> getRecordHashTagDataAPI(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("keyword") String post_id,
                                          @Field("search_profile") String search_profile);

    /**
     * The Java parameter post_id is sent under the event_id key.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_viewed_event")
    Call<ReportModel> getRecordEventViewDataAPI(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("event_id") String post_id);

    /**
     * The Java parameter post_id is sent under the visit_id key.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_meet_user_visited_profile")
    Call<ReportModel> getRecordViewMeetUIChatAPI(@Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("visit_id") String post_id);

    /**
     * Sends meet_user_id to record_meet_user, and parses the reply as ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=record_meet_user")
    Call<ReportModel> getRecordViewMeetUserAPI(@Field("username") String user_name,
                                                 @Field("token") String use_token,
                                                 @Field("meet_user_id") String meet_user_id);

    /**
     * Sends twenty String filter fields plus an int count. The path segment index.php/ ends in a
     * slash, so the resolved path treats index.php as a directory before the query. Null filters
     * are omitted, so only the chosen criteria reach the server, and count travels as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("index.php/?action=audience_filter")
    Call<NewTravmatchResponse> getAudienceFilteredCountPostAudiencefriendsResult(@Field("username") String user_name,
                                                                                 @Field("token") String use_token,
                                                                                 @Field("current_city") String  current_city,
                                                                                 @Field("hometown") String  hometown,
                                                                                 @Field("age_min") String  age_min,
                                                                                 @Field("age_max") String  age_max,
                                                                                 @Field("gender") String  gender,
                                                                                 @Field("marital_status") String  marital_status,
                                                                                 @Field("star_min") String  star_min,
                                                                                 @Field("religion") String  religion,
                                                                                 @Field("degree") String  degree,
                                                                                 @Field("you_may_like") String  you_may_like,
                                                                                 @Field("profession") String  profession,
                                                                                 @Field("role") String  role,
                                                                                 @Field("language") String  language,
                                                                                 @Field("look_like") String  look_like,
                                                                                 @Field("other_location") String  other_location,
                                                                                 @Field("interest") String  interest,
                                                                                 @Field("education") String  education,
                                                                                 @Field("location")String  location,
                                                                                 @Field("visited_location") String visited_location,
                                                                                 @Field("count") int count);
    /**
     * Sends the same filter list as the audience call above but targets
     * looking_for_travel_friend_list. The arguments are positional Strings, so swapping two
     * adjacent values compiles yet sends them under each other's keys.
     */
    @FormUrlEncoded
    @POST("index.php/?action=looking_for_travel_friend_list")
    Call<NewTravmatchResponse> getFilteredCountTravelfriendsResult(@Field("username") String user_name,
                                                                   @Field("token") String use_token,
                                                                   @Field("current_city") String  current_city,
                                                                   @Field("hometown") String  hometown,
                                                                   @Field("age_min") String  age_min,
                                                                   @Field("age_max") String  age_max,
                                                                   @Field("gender") String  gender,
                                                                   @Field("marital_status") String  marital_status,
                                                                   @Field("star_min") String  star_min,
                                                                   @Field("religion") String  religion,
                                                                   @Field("degree") String  degree,
                                                                   @Field("you_may_like") String  you_may_like,
                                                                   @Field("profession") String  profession,
                                                                   @Field("role") String  role,
                                                                   @Field("language") String  language,
                                                                   @Field("look_like") String  look_like,
                                                                   @Field("other_location") String  other_location,
                                                                   @Field("interest") String  interest,
                                                                   @Field("education") String  education,
                                                             @Field("location")String  location,
                                                                   @Field("visited_location") String visited_location,
                                                                   @Field("count") int count);

    /**
     * Same filters without count, with page sent as the third field. The Java name page_number
     * maps to the page key.
     */
    @FormUrlEncoded
    @POST("index.php/?action=looking_for_travel_friend_list")
    Call<NewTravmatchResponse> getFilteredTravelfriends(@Field("username") String user_name,
                                                                   @Field("token") String use_token,
                                                        @Field("page") String page_number,
                                                        @Field("current_city") String  current_city,
                                                                   @Field("hometown") String  hometown,
                                                                   @Field("age_min") String  age_min,
                                                                   @Field("age_max") String  age_max,
                                                                   @Field("gender") String  gender,
                                                                   @Field("marital_status") String  marital_status,
                                                                   @Field("star_min") String  star_min,
                                                                   @Field("religion") String  religion,
                                                                   @Field("degree") String  degree,
                                                                   @Field("you_may_like") String  you_may_like,
                                                                   @Field("profession") String  profession,
                                                                   @Field("role") String  role,
                                                                   @Field("language") String  language,
                                                                   @Field("look_like") String  look_like,
                                                                   @Field("other_location") String  other_location,
                                                                   @Field("interest") String  interest,
                                                                   @Field("education") String  education,
                                                                   @Field("location")String  location,
                                                                   @Field("visited_location") String visited_location);

    /**
     * Unfiltered form of the same action: only username, token and page are sent.
     */
    @FormUrlEncoded
    @POST("index.php/?action=looking_for_travel_friend_list")
    Call<NewTravmatchResponse> getTravelfriends(@Field("username") String user_name,
                                                @Field("token") String use_token,
                                                @Field("page") String page_number);

    /**
     * The path lacks index.php/, so it resolves to a different location from getTravelfriends even
     * though the action matches. It sends location, people and search_people_location instead of
     * the long filter list.
     */
    @FormUrlEncoded
    @POST("?action=looking_for_travel_friend_list")
    Call<TravelFriendListResponse>getFriendsTravelPlanList(@Field("username") String user_name,
                                                           @Field("token") String use_token,
                                                           @Field("page") String page,
                                                           @Field("location") String location,
                                                           @Field("people") String people,
                                                           @Field("search_people_location") String search_people_location);


    /**
     * Fields go out in parameter order: userid, miles, lat, lng, username, token. The distance is
     * text, so callers pass values such as 10 as a string.
     */
    @FormUrlEncoded
    @POST("index.php/?action=user_distance")
    Call<SuggestedPeopleModel>getPopleAsPerLocation(@Field("userid") String user_id,
                                                            @Field("miles") String mile,
                                                            @Field("lat") String lat,
                                                            @Field("lng") String lng,
                                                    @Field("username") String userName,
                                                    @Field("token") String token);

    /**
     * username and token come after unconnect_id here, so arguments must follow this signature
     * rather than the usual order.
     */
    @FormUrlEncoded
    @POST("index.php?action=unconnect_friend")
    Call<MessageModel> unConnected(@Field("unconnect_id") String unconnect_id,
                                      @Field("username") String userName,
                                      @Field("token") String token);


    /**
     * The Java user_id parameter is sent as userid, followed by username and token.
     */
    @FormUrlEncoded
    @POST("index.php?action=remove_connected_friend")
    Call<RemoveConnectModel> requestToRemoveConnect(@Field("userid") String user_id,
                                                    @Field("username") String userName,
                                                    @Field("token") String token);

    /**
     * Builds the same block_unblock_user request as block_unblock_user below, parsed as
     * RemoveConnectModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=block_unblock_user")
    Call<RemoveConnectModel> requestToBlockUnblock(@Field("username") String user_name,
                                                              @Field("token") String use_token,
                                                              @Field("user_id") String user_id);

    /**
     * Builds the same request as requestToBlockUnblock, parsed as ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=block_unblock_user")
    Call<ReportModel> block_unblock_user(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("user_id") String user_id);
    /**
     * Fetches results by last_search_found_id, and parses them as ResponseFilterResultModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_looking_for_found_by_id")
    Call<ResponseFilterResultModel> requestToFilterResult(@Field("username") String user_name,
                                                                   @Field("token") String use_token,
                                                           @Field("last_search_found_id") String last_search_found_id);

    /**
     * Absolute-URL GET with person_id, username and token appended to the fixed action in that
     * order.
     */
    @GET("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_invitations_connect")
    Call<RequestToConnectModel>requestToPeopleInviteConnect(@Query("person_id")String person_id,
                                                            @Query("username")String user_name,
                                                            @Query("token")String use_token);
    /**
     * Absolute-URL GET mirroring requestToPeopleInviteConnect with the disconnect action.
     */
    @GET("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_invitations_disconnect")
    Call<RequestToConnectModel>requestToPeopleInviteDisConnect(@Query("person_id")String person_id,
                                                         @Query("username")String user_name,
                                                         @Query("token")String use_token);

    /**
     * Posts coordinates and address parts as nine strings. Any part left null, such as an unknown
     * state, is omitted from the body.
     */
    @FormUrlEncoded
    @POST("?action=user_location")
    Call<LocationModel>postLocation(@Field("username") String user_name,
                                    @Field("token") String use_token,
                                    @Field("lat") String lat,
                                    @Field("lng") String lng,
                                    @Field("address") String address,
                                    @Field("address_name") String address_name,
                                    @Field("city") String city,
                                    @Field("state") String state,
                                    @Field("country") String country);


    /**
     * Sends status and location_visiable, spelled exactly so, as strings.
     */
    @FormUrlEncoded
    @POST("index.php?action=location_tracker_status")
    Call<LocationTrackerResponseModel>get_location_tracker(@Field("username") String user_name,
                                                           @Field("token") String use_token,
                                                           @Field("status")String status,
                                                           @Field("location_visiable")String location_visiable);

    /**
     * Array field: Retrofit adds one specific_person[] entry per element, so three ids send that
     * key three times. A null array is omitted, and null elements inside it are skipped.
     */
    @FormUrlEncoded
    @POST("index.php?action=update_specific_person")
    Call<SpecificPersonResponseModel>specific_person(@Field("username") String user_name,
                                                             @Field("token") String use_token,
                                                             @Field("specific_person[]") String[] specific_person);

    /**
     * Observable call keyed by other_wp_user_id. It needs the RxJava call adapter and sends
     * nothing until subscribed.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_life_experience_by_user_id")
    Observable<TimelineLifeExperience> getTimelineDataLifeExperAPI(@Field("username") String user_name,
                                                     @Field("token") String use_token,
                                                     @Field("other_wp_user_id") String other_wp_user_id);

    /**
     * Observable request for user details keyed by other_wp_user_id. Each subscription issues its
     * own request.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_details_by_id")
    Observable<TimelineProfileResponse> getTimelineDataAPI1(@Field("username") String user_name,
                                                        @Field("token") String use_token,
                                                        @Field("other_wp_user_id") String other_wp_user_id);

    /**
     * pageNum is a String here, unlike the int pageNum of getNotificationRequest, so callers
     * format it themselves.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_post_list_by_user_id")
    Observable<TimelineUserPosts> getTimelineDataUserPosts(@Field("username") String user_name,
                                                                        @Field("token") String use_token,
                                                                        @Field("other_wp_user_id") String other_wp_user_id,
                                                                           @Field("pageNum") String pageNum);

    /**
     * Same paging shape as getTimelineDataUserPosts, but posted to get_attachment_by_user_id and
     * parsed as TimelineUserAttachment.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_attachment_by_user_id")
    Observable<TimelineUserAttachment> getTimelineDataAttachments(@Field("username") String user_name,
                                                            @Field("token") String use_token,
                                                            @Field("other_wp_user_id") String other_wp_user_id,
                                                                  @Field("pageNum") String pageNum);

    /**
     * Observable post to my_timeline2 with a user_id field.
     */
    @FormUrlEncoded
    @POST("index.php?action=my_timeline2")
    Observable<TimelineResponse> getTimelineData(@Field("username") String user_name,
                                                                  @Field("token") String use_token,
                                                                   @Field("user_id") String user_id);

    /**
     * Same my_timeline2 action as getTimelineData without user_id. A null user id there produces
     * this same request.
     */
    @FormUrlEncoded
    @POST("index.php?action=my_timeline2")
    Observable<TimelineResponse> myTimeline(@Field("username") String user_name,
                   @Field("token") String use_token);

    /**
     * The Java other_wp_user_id parameter is sent under the user_id key to my_timeline_new_api2.
     */
    @FormUrlEncoded
    @POST("index.php?action=my_timeline_new_api2")
    Observable<TimelineResponse> getTimelineDataAPI2(@Field("username") String user_name,
                                                               @Field("token") String use_token,
                                                               @Field("user_id") String other_wp_user_id);

    /**
     * The Java names use_id, current_lat and current_lng map to the keys userid, lat and lng.
     */
    @FormUrlEncoded
    @POST("index.php?action=user_distance")
    Call<FriendListResponseModel> user_list(@Field("username") String user_name,
                                            @Field("token") String use_token,
                                            @Field("userid") String use_id,
                                            @Field("miles") String miles,
                                            @Field("lat") String current_lat,
                                            @Field("lng") String current_lng);

    /**
     * The wire keys are page_name, bug and device_info, filled by the third, fourth and fifth
     * arguments. The Java parameter names play no part in the request.
     */
    @FormUrlEncoded
    @POST("index.php?action=report_bug")
    Call<BugReport> sendBugReport(@Field("username") String user_name,
                                            @Field("token") String use_token,
                                            @Field("page_name") String use_id,
                                            @Field("bug") String miles,
                                            @Field("device_info") String current_lat);

    /**
     * Posts only username and token, and parses the list as StoreyProfileViewResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_story_user_list")
    Call<StoreyProfileViewResponse> getSoreyViewList(@Field("username") String user_name,
                                                     @Field("token") String use_token);

    /**
     * Sends feed_id to get_story_feed_id_wise_attachment, and parses AllStoryViewResultResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_story_feed_id_wise_attachment")
    Call<AllStoryViewResultResponse> getFeedidStoryViewResultList(@Field("username") String user_name,
                                                               @Field("token") String use_token,
                                                                  @Field("feed_id") String feed_id);

    /**
     * Sends story_wp_user_id, and parses the reply as StoreyViewProfileResultResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_story_details")
    Call<StoreyViewProfileResultResponse> getSoreyViewResultList(@Field("username") String user_name,
                                                                 @Field("token") String use_token,
                                                                 @Field("story_wp_user_id") String story_wp_user_id);

    /**
     * Sends the same story_wp_user_id key to get_user_all_story, and parses
     * AllStoriesViewResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_all_story")
    Call<AllStoriesViewResponse> getUserAllSoreyViewResultList(@Field("username") String user_name,
                                                                 @Field("token") String use_token,
                                                                 @Field("story_wp_user_id") String story_wp_user_id);

    /**
     * POST with only a query parameter. Retrofit sends an empty body, and currency lands in the
     * query after action.
     */
    @POST("?action=tourlist")
    Call<ToursModel>convertCurrency(@Query("currency") String currency);

    /**
     * Form POST under index.php/. ToursModel is shared with the search, sort and currency calls,
     * so one model parses all of them.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tourlist")
    Call<ToursModel>getTourList(@Field("username") String user_name,
                                    @Field("token") String use_token);

    /**
     * Parameterless GET. The request is fully described by its action and the base URL.
     */
    @GET("?action=currency")
    Call<CurrencyModel>getCurrncyList();

    /**
     * Parameterless GET whose reply is parsed into CurrencyModel, the same model getCurrncyList
     * uses.
     */
    @GET("?action=post_boost_price_api")
    Call<CurrencyModel>getBoostPriceList();

    /**
     * The Java tourId fills amount and packageId fills to_user_id. The amount is text, so the
     * caller decides its formatting.
     */
    @FormUrlEncoded
    @POST("?action=wallet_transactions")
    Call<CurrencyModel>walletTransactionAPI(@Field("username") String user_name,
                                            @Field("token") String use_token,
                                            @Field("amount") String tourId,
                                            @Field("to_user_id") String packageId,
                                            @Field("comment") String comment);

    /**
     * Posts username and token, and parses the reply into CurrencyModel.
     */
    @FormUrlEncoded
    @POST("?action=brimelio_coins_gift_list")
    Call<CurrencyModel>getGiftPriceList(@Field("username") String user_name,
                                        @Field("token") String use_token);

    /**
     * Posts username and token, and parses the history as TransactionModelView.
     */
    @FormUrlEncoded
    @POST("?action=wallet_transactions_history")
    Call<TransactionModelView> TransactionHistoryAPI(@Field("username") String user_name,
                                                     @Field("token") String use_token);

    /**
     * Mixes body and query: username and token go in the form body, while the Java package_id is
     * appended to the query as tour.
     */
    @FormUrlEncoded
    @POST("?action=get_tour_statics")
    Call<PagePerformanceList>getPagePerformance(@Field("username") String user_name,
                                                @Field("token") String use_token,
                                                @Query("tour") String package_id);

    /**
     * Posts to an absolute URL. The Java package_id is sent under the user_id key.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=social_review")
    Call<ReviewsListResponse> getOthersReviewsList(@Field("username") String user_name,
                                                   @Field("token") String use_token,
                                                   @Field("user_id") String package_id);

    /**
     * Posts username and token only, with no target field.
     */
    @FormUrlEncoded
    @POST("index.php?action=social_review")
    Call<SocialReview> getReviewsList(@Field("username") String user_name,
                                                   @Field("token") String use_token);

    /**
     * Adds target_user to the social_review request.
     */
    @FormUrlEncoded
    @POST("index.php?action=social_review")
    Call<SocialReview> getSocialReview(@Field("username") String user_name,
                                       @Field("token") String use_token,
                                       @Field("target_user") String target_user);

    /**
     * Identifies the target by target_user_id instead of target_user.
     */
    @FormUrlEncoded
    @POST("index.php?action=social_review")
    Call<SocialReview> getSocialReviewWithId(@Field("username") String user_name,
                                             @Field("token") String use_token,
                                             @Field("target_user_id") String target_user_id);

    /**
     * Adds user_id to the get_tour_experience request.
     */
    @FormUrlEncoded
    @POST("?action=get_tour_experience")
    Call<TimelineToursResponse>getOthersTimelineTours(@Field("username") String user_name,
                                                      @Field("token") String use_token,
                                                      @Field("user_id") String user_id);

    /**
     * Same action as getOthersTimelineTours without user_id.
     */
    @FormUrlEncoded
    @POST("?action=get_tour_experience")
    Call<TimelineToursResponse>getTimelineTours(@Field("username") String user_name,
                                                      @Field("token") String use_token);

    /**
     * Form-encoded POST to an absolute URL. username and token go in the query string, while the
     * seven filters form the body. Null filters are left out.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/wp-admin/admin-ajax.php?action=people_search_filter")
    Call<SuggestedPeopleModel>getPopleByfilter(@Query("username") String use_name,
                                                 @Query("token") String use_token,
                                               @Field("distance") String distance,
                                               @Field("hometown") String hometown,
                                               @Field("age_min") String age_min,
                                               @Field("age_max") String age_max,
                                               @Field("gender") String gender,
                                               @Field("marital_status") String marital_status,
                                               @Field("star_min") String star_min);

    /**
     * Sends keyword to search_message_user, and parses MessageResultModel.
     */
    @FormUrlEncoded
    @POST("?action=search_message_user")
    Call<MessageResultModel>getSearchMessageList(@Field("username") String use_name,
                                                 @Field("token") String use_token,
                                                  @Field("keyword") String keyword);


    /**
     * The Java keyword parameter travels under the kw key.
     */
    @FormUrlEncoded
    @POST("?action=search_hash_tags")
    Call<HashTagList>searchHashTags(@Field("username") String use_name,
                                                 @Field("token") String use_token,
                                    @Field("kw") String keyword);

    /**
     * Uses the kw key like searchHashTags but parses AttachFriends.
     */
    @FormUrlEncoded
    @POST("?action=search_friends")
    Call<AttachFriends>searchHashFriends(@Field("username") String use_name,
                                         @Field("token") String use_token,
                                         @Field("kw") String keyword);

    /**
     * Uses the keyword key, unlike the kw key of searchHashTags.
     */
    @FormUrlEncoded
    @POST("?action=top_hash_tags")
    Call<SearchHashTagModel>getSearchedHashTagList(@Field("username") String use_name,
                                                   @Field("token") String use_token,
                                                   @Field("keyword") String keyword);

    /**
     * used_filter is an int sent as decimal text, so 1 arrives as 1.
     */
    @FormUrlEncoded
    @POST("?action=search_users")
    Call<SearchLookLikeModel>getSearchedLookLikePeopleList(@Field("username") String use_name,
                                                           @Field("token") String use_token,
                                                           @Field("keyword") String keyword,
                                                           @Field("used_filter") int used_filter);

    /**
     * Same search_users action as the look-alike search, but with a search_profile int and a
     * SearchPeopleModel reply.
     */
    @FormUrlEncoded
    @POST("?action=search_users")
    Call<SearchPeopleModel>getSearchedPeopleList(@Field("username") String use_name,
                                                 @Field("token") String use_token,
                                                 @Field("keyword") String keyword,
                                                 @Field("search_profile") int search_profile);

    /**
     * Posts kw under index.php/, and parses SearchHashTagModel.
     */
    @FormUrlEncoded
    @POST("index.php/?action=market_insight_suggestions")
    Call<SearchHashTagModel>getLocationSugeestionSearchResultAPI(@Field("username") String use_name,
                                               @Field("token") String use_token,
                                               @Field("kw") String kw);

    /**
     * No username or token are sent. kw and range form the whole body.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tour_search")
    Call<ToursModel>getToursRequest(@Field("kw") String kw,
                                                 @Field("range") String range);

    /**
     * Adds days ahead of range and kw. The body follows parameter order.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tour_search")
    Call<ToursModel>getToursByDays(@Field("days") String days,
                                    @Field("range") String range,
                                    @Field("kw") String kw);

    /**
     * Sends popularity_order as free text with username and token.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tourlist")
    Call<ToursModel>getToursByPopularity(@Field("username") String  username,
                                @Field("token") String user_token,
                                @Field("popularity_order") String popularity_order);

    /**
     * Sends price_order as free text.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tourlist")
    Call<ToursModel>getToursByPrice(@Field("username") String  username,
                                            @Field("token") String user_token,
                                            @Field("price_order") String price_order);

    /**
     * Sends duration_order plus kw.
     */
    @FormUrlEncoded
    @POST("index.php/?action=tourlist")
    Call<ToursModel>getToursDuration(@Field("username") String  username,
                                    @Field("token") String user_token,
                                    @Field("duration_order") String duration_order,
                                    @Field("kw") String kw);


    /**
     * Parameterless GET to the same index.php/ tourlist path that the form calls post to.
     */
    @GET("index.php/?action=tourlist")
    Call<ToursModel>getToursListRequest();

    /**
     * GET to an absolute JSON route. offset is appended as the only query parameter.
     */
    @GET("https://www.appserver.example/English/wp-json/v2/androidapp/app_blog")
    Call<BlogsModel>getBlogsRequest(@Query("offset") String offset);

    /**
     * The fixed URL already sets offset to 0, and kw is appended after it, so every search request
     * starts from that fixed offset.
     */
    @GET("https://www.appserver.example/English/wp-json/v2/androidapp/app_blog?offset=0")
    Call<BlogsModel>getBlogsSerachRequest(@Query("kw") String word);

    /**
     * Posts username and token to my_connection, and parses ConnectedResponse.
     */
    @FormUrlEncoded
    @POST("?action=my_connection")
    Call<ConnectedResponse> getConnectedList(@Field("username")String user_name,
                                             @Field("token")String use_token);


    /**
     * Same action with user_id added. A null user id makes it identical to getConnectedList.
     */
    @FormUrlEncoded
    @POST("?action=my_connection")
    Call<ConnectedResponse> getOthersConnectedList(@Field("username")String user_name,
                                             @Field("token")String use_token,
                                             @Field("user_id")String  user_id);

    /**
     * pageNum and target_language both travel as strings.
     */
    @FormUrlEncoded
    @POST("?action=new_feed_tour_list")
    Call<TimelineFeedsResponse> getFeedsNewTimeline(@Field("username")String user_name,
                                                    @Field("token")String use_token,
                                                    @Field("pageNum")String pageNum,
                                                    @Field("target_language")String target_language);

    /**
     * Sends keyword to top_hash_tags_posts, and parses the posts as TimelineFeedsResponse.
     */
    @FormUrlEncoded
    @POST("?action=top_hash_tags_posts")
    Call<TimelineFeedsResponse> getFeedsHashTagPostTimeline(@Field("username")String user_name,
                                                    @Field("token")String use_token,
                                                    @Field("keyword")String keyword);

    /**
     * Sends post_id to get_id_wise_feed_data, reusing TimelineFeedsResponse.
     */
    @FormUrlEncoded
    @POST("?action=get_id_wise_feed_data")
    Call<TimelineFeedsResponse> getFeedsShortPostTimeline(@Field("username")String user_name,
                                                            @Field("token")String use_token,
                                                            @Field("post_id")String post_id);

    /**
     * Posts username and token only, and parses the reply as CommentPostResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=current_user_following_count")
    Call<CommentPostResponse> CurrentUserRequest(@Field("username")String user_name,
                                                 @Field("token")String use_token);


    /**
     * GET with only the account query parameter. No token is sent.
     */
    @GET("index.php?action=resent_otp")
    Call<ResendCodeResponse>resendCode(@Query("account")String account);

    /**
     * Two overloads named getChatMember exist. This one posts to the question-mark path without a
     * page.
     */
    @FormUrlEncoded
    @POST("?action=chatmember")
    Call<ChatmemberResponse>getChatMember(@Field("username")String user_name,
                                          @Field("token")String use_token);
    /**
     * Overload with an int pageNum, posted under index.php, so it resolves to a different path
     * than the two-argument form.
     */
    @FormUrlEncoded
    @POST("index.php?action=chatmember")
    Call<ChatmemberResponse> getChatMember(@Field("username") String user_name,
                                           @Field("token") String use_token,
                                           @Field("pageNum") int pageNum);


    /**
     * Form variant that sends an image_id. updateCover below posts a file to the same action
     * instead.
     */
    @FormUrlEncoded
    @POST("index.php?action=update_cover")
    Call<ImgResponse>UpdateCoverImage(@Field("username")String user_name,
                                            @Field("token")String use_token,
                                            @Field("image_id")String image_id);

    /**
     * Multipart variant of update_cover with one file part plus map parts.
     */
    @Multipart
    @POST("index.php?action=update_cover")
    Call<ImgResponse>updateCover(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parameter);

    /**
     * The action Report_tour is sent with its capital R exactly as written.
     */
    @FormUrlEncoded
    @POST("?action=Report_tour")
    Call<ReportModel>updateReortAsPerTour(@Field("username")String user_name,
                                          @Field("token")String use_token,
                                          @Field("tour_id") String tour_id,
                                          @Field("report_msg") String report_msg);


    /**
     * attachment_id is an int sent as decimal text. deletePhotoVideo sends the same key as a
     * string.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_photo_video")
    Call<RequestToConnectModel> delete_attachment_video(@Field("username")String user_name,
                                                        @Field("token")String use_token,
                                                        @Field("attachment_id") int att_id);

    /**
     * Sends id and type as strings to update_notifaction_status.
     */
    @FormUrlEncoded
    @POST("?action=update_notifaction_status")
    Call<NotificationStatusUpdate> updateNotificationStatus(@Field("username")String user_name,
                                                            @Field("token")String use_token,
                                                            @Field("id")String id,
                                                            @Field("type")String type);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=remove_profile_photo")
    Call<RemoveProfilePictureResponse> removeProfilePicture(@Field("username")String user_name,
                                                            @Field("token")String use_token);

    /**
     * The Java blockId parameter is sent as block_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=block_user_content")
    Call<ReportPostResponse> reportBlockUserPost(@Field("username")String user_name,
                                              @Field("token")String use_token,
                                                 @Field("block_id")String blockId);

    /**
     * Sends feed_id and reason as text.
     */
    @FormUrlEncoded
    @POST("index.php?action=report_post")
    Call<ReportPostResponse> reportPost(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("feed_id")String feed_id,
                                        @Field("reason")String reason);

    /**
     * Sends post_id, and parses ReportPostResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=not_interested_post")
    Call<ReportPostResponse> reportNotInterestedPost(@Field("username")String user_name,
                                                     @Field("token")String use_token,
                                                     @Field("post_id")String post_id);

    /**
     * Sends user_id and reason as text, and parses ReportModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=report_user")
    Call<ReportModel> reportUser(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("user_id")String user_id,
                                 @Field("reason")String reason);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=hide_posts_count")
    Call<HidePostResponse> hidePostCount(@Field("username")String user_name,
                                         @Field("token")String use_token);


    /**
     * Posts username and token, and parses SuggestedPeopleModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=people_invitations")
    Call<SuggestedPeopleModel> getInvitationPeopleList(@Field("username")String user_name,
                                         @Field("token")String use_token);

    /**
     * Posts username and token, and parses SuggestedPeopleModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=friend_suggestions")
    Call<SuggestedPeopleModel> getFiendsSuggestionList(@Field("username")String user_name,
                                                                       @Field("token")String use_token);

    /**
     * Form-posted under index.php, unlike the GET invitation calls that send the same person_id as
     * a query.
     */
    @FormUrlEncoded
    @POST("index.php?action=people_invitations_connect")
    Call<ConnectionAcceptModel> acceptConnectionRequest(@Field("username")String user_name,
                                                        @Field("token")String use_token,
                                                        @Field("person_id")String person_id);


    /**
     * receiver_user_id comes before username and token, both in the signature and in the body.
     */
    @FormUrlEncoded
    @POST("index.php?action=send_friend_request")
    Call<SendConnectionRequestModel> sendConnectionRequest(@Field("receiver_user_id")String receiver_user_id,
                                                           @Field("username")String user_name,
                                                           @Field("token")String use_token);



    /**
     * Posts twenty-five positional String fields to an absolute URL. Adjacent arguments share a
     * type, so the call compiles with swapped values. The t_ prefixed fields form a second group
     * after depart_time, and any null field is left out.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=confirm_payment")
    Call<LikeDislikeRes>confirmPayment(@Field("username")String user_name,
                                       @Field("token")String use_token,
                                       @Field("tour_id")String tour_id,
                                       @Field("first_name")String first_name,
                                       @Field("last_name")String last_name,
                                       @Field("address")String address,
                                       @Field("zip")String zip,
                                       @Field("city")String city,
                                       @Field("state")String state,
                                       @Field("country")String country,
                                       @Field("email")String email,
                                       @Field("phone_number")String phone_number,
                                       @Field("flight_number")String flight_number,
                                       @Field("hotel")String hotel,
                                       @Field("air_name")String air_name,
                                       @Field("air_depart_name")String air_depart_name,
                                       @Field("arival_time")String arival_time,
                                       @Field("depart_time")String depart_time,
                                       @Field("t_first_name")String t_first_name,
                                       @Field("t_last_name")String t_last_name,
                                       @Field("passport_number")String passport_number,
                                       @Field("passport_country")String passport_country,
                                       @Field("t_phone_number")String t_phone_number,
                                       @Field("t_date_of_birth")String t_date_of_birth,
                                       @Field("t_passport_email")String t_passport_email);




    /**
     * app_rating is text, so a rating such as 4 is passed as a string.
     */
    @FormUrlEncoded
    @POST("?action=app_rating")
    Call<RatingModel> appRating(@Field("username")String user_name,
                                @Field("token")String use_token,
                                @Field("app_comment")String app_comment,
                                @Field("app_rating")String app_rating);

    /**
     * Sends post_id to hide_from_timeline_api.
     */
    @FormUrlEncoded
    @POST("index.php?action=hide_from_timeline_api")
    Call<CommentPostResponse> hidePost(@Field("username")String user_name,
                                       @Field("token")String use_token,
                                       @Field("post_id")String post_id);


    /**
     * Sends only username and token, with no post id.
     */
    @FormUrlEncoded
    @POST("index.php?action=unhide_from_timeline")
    Call<HidePostResponse> unhidePost(@Field("username")String user_name,
                                       @Field("token")String use_token);

    /**
     * user_id comes first, then username and token.
     */
    @FormUrlEncoded
    @POST("index.php?action=hide_from_suggestions")
    Call<MessageModel> hideSuggestion(@Field("user_id")String user_id,
                                      @Field("username")String user_name,
                                      @Field("token")String use_token);

    /**
     * Sends post_id to not_interested_video.
     */
    @FormUrlEncoded
    @POST("index.php?action=not_interested_video")
    Call<ReportPostResponse> reportNotInterestedVideo(@Field("username")String user_name,
                                                      @Field("token")String use_token,
                                                      @Field("post_id")String post_id);




    /**
     * Posts to an absolute URL with tour_id and type.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=tour_like_api")
    Call<LikeDislikeRes>likeDislikeTour(@Field("username")String user_name,
                                        @Field("token")String use_token,
                                        @Field("tour_id")String tour_id,
                                        @Field("type")String type);

    /**
     * Uses the sc_tour_id and sc_type keys, whereas likedTours sends tour_id and type to the same
     * action.
     */
    @FormUrlEncoded
    @POST("index.php?action=tour_like_api")
    Call<LikedModel>likePage(@Field("username")String user_name,
                             @Field("token")String use_token,
                             @Field("sc_tour_id")String sc_tour_id,
                             @Field("sc_type")String sc_type);

    /**
     * Posts tour_id and type, and parses LikedModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=tour_like_api")
    Call<LikedModel>likedTours(@Field("username")String user_name,
                               @Field("token")String use_token,
                               @Field("tour_id")String tour_id,
                               @Field("type")String type);

    /**
     * Sends only feed_id, with no type field.
     */
    @FormUrlEncoded
    @POST("index.php?action=like_post")
    Call<LikePosttResponse>likePost(@Field("username")String user_name,
                                    @Field("token")String use_token,
                                    @Field("feed_id")String feed_id);




    /**
     * Sends user_id to user_contact_delete.
     */
    @FormUrlEncoded
    @POST("index.php?action=user_contact_delete")
    Call<ContactSyncModel> UserDeleteContactSync(@Field("username") String user_name,
                                           @Field("token") String use_token,
                                                 @Field("user_id") String user_id);

    /**
     * Posts username and token, and parses ContactSyncModel.
     */
    @FormUrlEncoded
    @POST("index.php?action=user_contact_count")
    Call<ContactSyncModel> getContactCount(@Field("username") String user_name,
                                                 @Field("token") String use_token);


    /**
     * Posts only user_id, without a token.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_otp")
    Call<ResendCodeResponse> getOtp(@Field("user_id") String user_id);


    /**
     * Sends username and otp, without a token.
     */
    @FormUrlEncoded
    @POST("index.php?action=otpverification")
    Call<OtpVerificationResponse> submitOtp(@Field("username") String user_name,
                                                    @Field("otp") String otp);

    /**
     * Sends review and rating, both as text.
     */
    @FormUrlEncoded
    @POST("index.php?action=post_social_revew_for_user")
    Call<ReportModel> submitSocialReview(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("user_id") String user_id,
                                         @Field("review") String review,
                                         @Field("rating") String rating);

    /**
     * Posts username and token, and parses FriendsLocationResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=show_friends")
    Call<FriendsLocationResponse>getFriendsCurrentLocation(@Field("username")String user_name,
                                                           @Field("token")String use_token);

    /**
     * lat and lng are doubles converted by Double.toString, so 12.5 is sent as 12.5, but 0.0001
     * becomes 1.0E-4.
     */
    @FormUrlEncoded
    @POST("index.php/?action=potential_screen")
    Call<NewTravPlanPotentialViewLocation> getLocationMarketPotentialViewResultAPI(@Field("username") String user_name,
                                                                @Field("token") String use_token,
                                                                @Field("lat") double lat,
                                                                @Field("lng") double lng,
                                                                @Field("kw") String kw);

    /**
     * Sends location, tag and type strings.
     */
    @FormUrlEncoded
    @POST("index.php/?action=demo_graphics_of_location")
    Call<NewTravPlanFriendsLocation> getLocationDemographicsSearchResultAPI(@Field("username") String user_name,
                                                                         @Field("token") String use_token,
                                                                         @Field("location") String location,
                                                                         @Field("tag") String tag,
                                                                         @Field("type") String type);

    /**
     * Posts location only beside username and token.
     */
    @FormUrlEncoded
    @POST("index.php/?action=timeline_search_locations")
    Call<NewTravPlanFriendsLocation> getLocationSearchResultAPI(@Field("username") String user_name,
                                                                @Field("token") String use_token,
                                                                @Field("location") String location);

    /**
     * Adds type to the location field.
     */
    @FormUrlEncoded
    @POST("index.php/?action=timeline_search_marketinsight")
    Call<NewTravPlanFriendsLocation> getLocationMarketInsightSearchResultAPI(@Field("username") String user_name,
                                                                   @Field("token") String use_token,
                                                                   @Field("location") String location,
                                                                   @Field("type") String type);
    /**
     * Shares FriendsLocationResponse with getFriendsCurrentLocation.
     */
    @FormUrlEncoded
    @POST("index.php?action=connected_friends")
    Call<FriendsLocationResponse>getConnectedFriends(@Field("username")String user_name,
                                                     @Field("token")String use_token);

    /**
     * Sends timeline_date and videos_date as given.
     */
    @FormUrlEncoded
    @POST("?action=updated")
    Call<UpdatedDataStatusResponse>getUpdatedDataStatus(@Field("username")String user_name,
                                                        @Field("token")String use_token,
                                                        @Field("timeline_date")String timeline_date,
                                                        @Field("videos_date")String videos_date);


    /**
     * Returns the raw ResponseBody for the caller to parse. The body must be read or closed to
     * free the connection.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_static_data")
    Call<ResponseBody> get_data_to_choose(@Field("username")String user_name,
                                  @Field("token")String use_token);

    /**
     * Nearby search through the Google Maps web service. All five query values, including key,
     * come from the caller, and the raw body comes back.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json?")
    Call<ResponseBody>getNearResturentLocation(@Query("location")String location,@Query("radius")String radius,
                                                  @Query("type")String type,@Query("keyword")String keyword,
                                                  @Query("key")String key);

    /**
     * GET with access_token placed in the query string.
     */
    @GET("?action=facebook_login2")
    Call<LoginSuccessModel> facebookLogin(@Query("access_token")String access_token);

    /**
     * GET with access_token in the query, and parses LoginSuccessModel.
     */
    @GET("?action=google_login")
    Call<LoginSuccessModel> googleLogin(@Query("access_token")String access_token);

    /**
     * Multipart parts in order: username, token, file. The reply comes back as a raw ResponseBody.
     */
    @Multipart
    @POST("?action=updatephoto")
    Call<ResponseBody> updatePhoto(@Part("username") RequestBody user_name, @Part("token") RequestBody user_token,
                           @Part MultipartBody.Part file);

    /**
     * Form post to feed_post with text fields only. The multipart feed_post methods can carry more
     * parts.
     */
    @FormUrlEncoded
    @POST("?action=feed_post")
    Call<PostUpdateModel> getPostFeed(@Field("username") String user_name,
                                      @Field("token") String use_token,
                                      @Field("post_content") String post_content,
                                      @Field("location") String location,
                                      @Field("feeling") String feeling);

    /**
     * Adds user_id to the followers request.
     */
    @FormUrlEncoded
    @POST("?action=followers")
    Call<TimelineFollowersResponse> getOthersFollowers(@Field("username") String user_name,
                                                              @Field("token") String use_token,
                                                              @Field("user_id") String user_id);

    /**
     * Same followers action without user_id.
     */
    @FormUrlEncoded
    @POST("?action=followers")
    Call<TimelineFollowersResponse> getFollowers(@Field("username") String user_name,
                                                           @Field("token") String use_token);

    /**
     * Posted under index.php and parsed as TimelineFollowingResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=followers")
    Call<TimelineFollowingResponse> getTimelineFollowersList(@Field("username") String user_name,
                                                                @Field("token") String use_token);

    /**
     * Adds user_id to the followedusers request.
     */
    @FormUrlEncoded
    @POST("?action=followedusers")
    Call<FollowedModel> getOthersFollowedList(@Field("username") String user_name,
                                                  @Field("token") String use_token,
                                                  @Field("user_id") String user_id);

    /**
     * Same action without user_id.
     */
    @FormUrlEncoded
    @POST("?action=followedusers")
    Call<FollowedModel> getFollowedList(@Field("username") String user_name,
                                                         @Field("token") String use_token);

    /**
     * Parameterless GET, parsed as TestUserAdsResponse.
     */
    @GET("?action=tester_accounts")
    Call<TestUserAdsResponse> getTestUserAds();

    /**
     * The Java user_id parameter is sent under the tour_id key.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=confirm_payment_order_detail")
    Call<ConfirmPaymentOrderDeatailRes> getConfirmPaymentOrderDetail(@Field("username") String user_name,
                                                                     @Field("token") String use_token,
                                                                     @Field("tour_id") String user_id);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=change_account_type")
    Call<PostUpdateModel> getChangeAccountType(@Field("username") String user_name,
                                               @Field("token") String use_token);
    /**
     * Posts username and token, and parses InterestedModel.
     */
    @FormUrlEncoded
    @POST("?action=interestedpage")
    Call<InterestedModel> getIntrestedList(@Field("username") String user_name,
                                           @Field("token") String use_token);

    /**
     * Posts agent_name to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=agentbioinfo")
    Call<AgentDetailRes> getAgentDetails(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("agent_name") String agent_name);

    /**
     * The Java agent_name parameter is sent under the tour_id key.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=booking_tour_details")
    Call<TourDetailRes> getBookingTourDetails(@Field("username") String user_name,
                                         @Field("token") String use_token,
                                         @Field("tour_id") String agent_name);

    /**
     * Sends agent_id and bookingcode.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=booking_code_details")
    Call<BookingCodeDetailRes> getBookingCodeDetails(@Field("username") String user_name,
                                                     @Field("token") String use_token,
                                                     @Field("agent_id") String agent_id,
                                                     @Field("bookingcode") String bookingcode);


    /**
     * Posts username and token, and parses AgentResponse.
     */
    @FormUrlEncoded
    @POST("?action=agentlist")
    Call<AgentResponse> getAgentList(@Field("username") String user_name,
                                                      @Field("token") String use_token);

    /**
     * Same action plus a kw field.
     */
    @FormUrlEncoded
    @POST("?action=agentlist")
    Call<AgentResponse> getSearchAgentList(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("kw") String kw);

    /**
     * Returns the raw body, which must be closed.
     */
    @FormUrlEncoded
    @POST("?action=updateonlinestatus")
    Call<ResponseBody> doUpdateStatusOnline(@Field("username") String user_name,
                                   @Field("token") String use_token);


    /**
     * GET to an absolute URL on a separate host, with term appended.
     */
    @GET("https://carsapi.example/webServices/cars/api.php?action=getCarLocation")
    Call<VehicleModel>getVehicleList(@Query("term")String term);

    /**
     * Calls the Google Maps geocode service. latLng is appended as latlng after the fixed query.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json?&key=YOUR_GOOGLE_MAPS_API_KEY")
    Call<CurrentLocationDetail>getAddressDetails(@Query("latlng")String latLng);

    /**
     * Calls the Google Maps directions service with five caller-supplied query values, and returns
     * the raw body.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Call<ResponseBody> getrootTime(@Query("origin") String origin,
                                      @Query("destination") String destination,
                                      @Query("sensor") String sensor,
                                      @Query("mode") String mode,
                                      @Query("key") String key);

    /**
     * type is an int. The Java tour_id parameter is sent as match_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=travmatch_like_deslike")
    Call<LikeDisLikeSoulmateResponse> travmatchLikeAndDislike(@Field("username") String user_name,
                                       @Field("token") String use_token,
                                       @Field("match_id") String tour_id,
                                       @Field("type") int type);

    @GET
    Call<SessionTimeResponse> resendEmail(@Url String device_id);

    /**
     * Sends access as a string.
     */
    @FormUrlEncoded
    @POST("index.php?action=update_app_location_access")
    Call<ReportModel> getAppLocationAcess(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("access") String access);

    /**
     * Posts username and token, and parses FaqResponse.
     */
    @FormUrlEncoded
    @POST("?action=faqlist")
    Call<FaqResponse> getFaq(@Field("username") String user_name,
                                                               @Field("token") String use_token);

    /**
     * Sends user_option, lat and lng as strings.
     */
    @FormUrlEncoded
    @POST("index.php?action=covid_19_user_selection")
    Call<CovidUserLocationResponse> postUserCurrentLocationCovid(@Field("username") String user_name,
                                            @Field("token") String use_token,
                                            @Field("user_option") String user_option,
                                            @Field("lat") String lat,
                                            @Field("lng") String lng);


    /**
     * The object is serialized by the Retrofit instance's converter into the body, with no form or
     * multipart encoding.
     */
    @POST("index.php?action=user_contacts")
    Call<ContactListResponse>getVerifiedContactsDetails(@Body ContactsRequest contactsRequest);

    /**
     * Posts username and token to contact_user_list.
     */
    @FormUrlEncoded
    @POST("index.php?action=contact_user_list")
    Call<checkPhoneNumberResponse> checkContactListAPI(@Field("username") String user_name,
                                                                 @Field("token") String use_token);

    /**
     * Shares checkPhoneNumberResponse with checkContactListAPI.
     */
    @FormUrlEncoded
    @POST("index.php?action=check_phone_number")
    Call<checkPhoneNumberResponse> checkPhoneNumberExistsOrNot(@Field("username") String user_name,
                                                                        @Field("token") String use_token);

    /**
     * Parameterless GET to an absolute URL.
     */
    @GET("https://appserver.example/English/travchat/api/index.php?action=covid_19_user_data")
    Call<CovidCaseResponse>getCovidCasesData();

    /**
     * Parameterless GET resolved against the base URL.
     */
    @GET("index.php?action=covid_19_notifaction_sitting")
    Call<CovidNotificationSettingsResponse>getCovidSettings();

    /**
     * Same action as getUserProfileCompleteness without index.php, parsed as VideoClickResponse.
     */
    @FormUrlEncoded
    @POST("?action=get_user_profile_completeness")
    Call<VideoClickResponse>getProfileCompletionStatus(@Field("username")String user_name,
                                                        @Field("token")String use_token);

    /**
     * Posted under index.php, and parsed as ProfileCompletenessResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_profile_completeness")
    Call<ProfileCompletenessResponse>getUserProfileCompleteness(@Field("username")String user_name,
                                                                @Field("token")String use_token);

    /**
     * Sends only wp_user_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=invite_email_check_with_user_id")
    Call<ReportModel>InviteEmailCountCheckAPI(@Field("wp_user_id") String wpUserId);

    /**
     * Sends invite_email and invite_by_wp_user_id to invite_email32.
     */
    @FormUrlEncoded
    @POST("index.php?action=invite_email32")
    Call<ReportModel>TravPlanUserInviteEmailAPI(@Field("invite_email") String inviteEmail,
                                            @Field("invite_by_wp_user_id") String wpUserId);

    /**
     * Sends the same two fields to invite_email31.
     */
    @FormUrlEncoded
    @POST("index.php?action=invite_email31")
    Call<ReportModel>TravmatchUserInviteEmailAPI(@Field("invite_email") String inviteEmail,
                                                @Field("invite_by_wp_user_id") String wpUserId);

    /**
     * Posts username and token, and parses HashTagResponseView.
     */
    @FormUrlEncoded
    @POST("?action=most_trending_hashtags")
    Call<HashTagResponseView> getHashtagTrendPost(@Field("username")String user_name,
                                                  @Field("token")String use_token);

    /**
     * Sends fourteen positional fields under the user_name key. attachment_ids and
     * plan_invited_people are single strings, so any list must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?action=make_plan")
    Call<MyNewPlanResponse>Make_plan(@Field("user_name") String user_name,@Field("token") String use_token,
                                     @Field("plan_start_date") String plan_start_date,@Field("plan_end_date") String plan_end_date,
                                     @Field("days") String days,@Field("location") String location,
                                     @Field("lat") String lat,@Field("lng") String lng,@Field("given_name") String given_name,
                                     @Field("notes") String notes,@Field("url") String url,
                                     @Field("attachment_ids") String attachment_ids,
                                     @Field("plan_invited_people") String plan_invited_people,
                                     @Field("plan_visible") String plan_visible);

    /**
     * Multipart form of make_plan built only from the map.
     */
    @Multipart
    @POST("index.php?action=make_plan")
    Call<MyNewPlanResponse>CreatePlan(@PartMap Map<String, RequestBody> parameter);

    /**
     * The Java use_id parameter is sent as plan_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=join_plan")
    Call<MakePlanResponse> join_plan(@Field("username") String user_name, @Field("token") String use_token,
                                     @Field("plan_id") String use_id);

    /**
     * Same action plus join_unjoin_type as text.
     */
    @FormUrlEncoded
    @POST("index.php?action=join_plan")
    Call<MakePlanResponse> join_unjoin_plan(@Field("username") String user_name, @Field("token") String use_token,
                                     @Field("plan_id") String use_id, @Field("join_unjoin_type") String join_unjoin_type);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=location_and_same_hobby_suggestions")
    Call<NearConnectionHobbyResponse> getNearConnectionList(@Field("username") String user_name,
                                                            @Field("token") String use_token);

    /**
     * Sends post_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=turn_on_post_notifactions")
    Call<CommentPostResponse>turnNotification(@Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("post_id") String post_id);

    /**
     * userid comes first, then username and token.
     */
    @FormUrlEncoded
    @POST("index.php?action=people_suggestion_reject")
    Call<MessageModel> rejectRequest(@Field("userid") String userid,
                                     @Field("username") String userName,
                                     @Field("token") String token);

    /**
     * rejected_user_id comes first, then username and token.
     */
    @FormUrlEncoded
    @POST("?action=match_reject")
    Call<MessageModel> rejectMatch(@Field("rejected_user_id") String rejected_user_id,
                                   @Field("username") String userName,
                                   @Field("token") String token);

    /**
     * Builds exactly the same request as rejectMatch.
     */
    @FormUrlEncoded
    @POST("?action=match_reject")
    Call<MessageModel> rejectMatchSuggestionFriend(@Field("rejected_user_id") String rejected_user_id,
                                                   @Field("username") String userName,
                                                   @Field("token") String token);

    /**
     * career_id comes first, followed by username, token and seven career fields.
     */
    @FormUrlEncoded
    @POST("index.php?action=career_edit_profile")
    Call<ApiSuccessResponse> setCareerDetails(@Field("career_id") String career_id,
                                              @Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("job_title") String job_title,
                                              @Field("company") String company,
                                              @Field("location") String location,
                                              @Field("working") String working,
                                              @Field("start_date") String start_date,
                                              @Field("end_date") String end_date,
                                              @Field("description") String description);

    /**
     * Sends career_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_career")
    Call<ApiSuccessResponse> deletecareer(@Field("username") String user_name,
                                          @Field("token") String use_token,
                                          @Field("career_id") String career_id);

    /**
     * Uses the keys startdate and enddate without underscores, unlike setCareerDetails.
     */
    @FormUrlEncoded
    @POST("index.php?action=education_edit_profile")
    Call<ApiSuccessResponse> setEducationDetails(@Field("education_id") String education_id,
                                           @Field("username") String user_name,
                                           @Field("token") String use_token,
                                           @Field("school") String school,
                                           @Field("degree") String degree,
                                           @Field("area") String area,
                                           @Field("startdate") String startdate,
                                           @Field("enddate") String enddate,
                                           @Field("description") String description);

    /**
     * Sends education_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=delete_education")
    Call<ApiSuccessResponse> deleteeducation(@Field("username") String user_name,
                                             @Field("token") String use_token,
                                             @Field("education_id") String education_id);

    /**
     * POST with only query parameters, so an empty body is sent. The key verfiy is spelled exactly
     * so.
     */
    @POST("?action=social_media_login")
    Call<LoginSocial> doLoginSocial(@Query("username") String userName,
                                        @Query("useremail") String email,
                                        @Query("verfiy") String verifyToken,
                                    @Query("avatar_url") String agar_image);

    /**
     * Same action with photo and access_token in the query.
     */
    @POST("?action=social_media_login")
    Call<LoginSocial> doLoginGoogle(@Query("username") String userName,
                                    @Query("useremail") String email,
                                    @Query("verfiy") String verifyToken,
                                    @Query("photo") String agar_image,
                                    @Query("access_token") String access_token);

    /**
     * Mixes query and form: username and useremail go in the query, userpassword in the body.
     */
    @FormUrlEncoded
    @POST("?action=social_media_login")
    Call<User> doLoginSocialSecond(@Query("username") String userName,
                                    @Query("useremail") String email,
                                    @Field("userpassword") String password);

    /**
     * Posts username and password in the form body.
     */
    @FormUrlEncoded
    @POST("index.php?action=login2")
    Call<User> doLogin(@Field("username") String userName,
                       @Field("password") String password);

    /**
     * The Java email parameter fills username, and mobile fills email.
     */
    @FormUrlEncoded
    @POST("index.php?action=registerwithotp")
    Call<User> doRegisterWithOtp(@Field("username") String email,
                                 @Field("email") String mobile,
                                 @Field("name") String name,
                                 @Field("password") String password,
                                 @Field("confirm_password") String confirmPassword,
                                 @Field("phone") String phone,
                                 @Field("signup_as") String signUpAs);

    /**
     * Sends seven fields under the question-mark register path.
     */
    @FormUrlEncoded
    @POST("?action=register")
    Call<User> doRegister(@Field("username") String username,
                          @Field("email") String email,
                          @Field("name") String name,
                          @Field("password") String password,
                          @Field("confirm_password") String confirmPassword,
                          @Field("phone") String phone,
                          @Field("signup_as") String signUpAs);

    /**
     * Returns the raw body, which must be closed.
     */
    @FormUrlEncoded
    @POST("?action=forgotpassword")
    Call<ResponseBody> doForgotPassword(@Field("email") String email);

    /**
     * Sends hash_key, user_id and new_password.
     */
    @FormUrlEncoded
    @POST("index.php?action=reset_password")
    Call<ResetPasswordResponse> resetPassword(@Field("hash_key") String hashKey, @Field("user_id") String userId,@Field("new_password") String new_password);

    /**
     * Posts username and token to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=get_braintree_client_token")
    Call<BraintreeTokenRes> getBraintreeClientToken(@Field("username") String username,
                                          @Field("token") String token);
    /**
     * The Java nounce parameter is sent as nonce, and amount travels as text.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=checkout")
    Call<BraintreeCheckoutRes> getCheckoutDetail(@Field("username") String username,
                                          @Field("token") String token,
                                          @Field("nonce")String nounce,
                                          @Field("amount")String amount);


    /**
     * Sends pageNum as text.
     */
    @FormUrlEncoded
    @POST("?action=get_event_list")
    Call<EventsResponse> getEvents(@Field("username")String user_name,
                                    @Field("token")String use_token,
                                      @Field("pageNum")String pageNum);

    /**
     * Same action with a date range instead of pageNum.
     */
    @FormUrlEncoded
    @POST("?action=get_event_list")
    Call<EventsResponse> getEventsFilterResult(@Field("username")String user_name,
                                   @Field("token")String use_token,
                                   @Field("start_date")String start_date,
                                               @Field("end_date")String end_date);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=event_invited_people_list")
    Call<EventInvitedPeopleResponse> getEventInvitedPeopleList(@Field("username")String user_name,
                                                               @Field("token")String use_token);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=event_tour_package")
    Call<TourListResponse> getTourPackageList(@Field("username")String user_name,
                                              @Field("token")String use_token);

    /**
     * Calls the Google Maps autocomplete service with caller-supplied input, language and key, and
     * returns the raw body.
     */
    @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json")
    Call<ResponseBody> getLocations(@Query("input")String input,
                            @Query("language")String language,
                            @Query("key")String key);

    /**
     * Sends nine fields, including event_location_image_id.
     */
    @FormUrlEncoded
    @POST("?action=event_schedule")
    Call<CreateEventResponse> doCreateEvent(@Field("username") String user_name,
                                            @Field("token") String use_token,
                                            @Field("event_name") String event_name,
                                            @Field("event_type") String event_type,
                                            @Field("event_location") String event_location,
                                            @Field("event_location_image_id") String event_location_image_id,
                                            @Field("start_date") String start_date,
                                            @Field("end_date") String end_date,
                                            @Field("event_details") String event_details);

    /**
     * join_unjoin_type is an int here, sent as decimal text.
     */
    @FormUrlEncoded
    @POST("?action=join_event")
    Call<GoingListResponse> getJoinEventList(@Field("username") String user_name,
                                           @Field("token") String use_token,
                                           @Field("event_id") String event_id,
                                           @Field("join_unjoin_type") int join_unjoin_type);

    /**
     * Sends event_id to event_attendees.
     */
    @FormUrlEncoded
    @POST("?action=event_attendees")
    Call<GoingListResponse> getEventGoingList(@Field("username") String user_name,
                                             @Field("token") String use_token,
                                             @Field("event_id") String event_id);

    /**
     * Posts event_id to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=event_details")
    Call<EventDetailsResponse> getEventDetails(@Field("username") String user_name,
                                             @Field("token") String use_token,
                                             @Field("event_id") String event_id);

    /**
     * Field order: username, email, name, token, question, destination. The token is fourth here.
     */
    @FormUrlEncoded
    @POST("?action=asksupport")
    Call<CustomerSupportModel>updateCustomerSupport(@Field("username")String user_name,
                               @Field("email")String email,
                               @Field("name")String name,
                               @Field("token")String use_token,
                               @Field("question")String question,
                               @Field("destination")String destination);

    /**
     * GET with username and token in the query string.
     */
    @GET("?action=voucher")
    Call<VoucherModel> getVoucherList(@Query("username")String user_name,
                                      @Query("token")String use_token);

    /**
     * Posts username and token, and parses OrderResponse.
     */
    @FormUrlEncoded
    @POST("?action=orderlist")
    Call<OrderResponse> getOrderList(@Field("username") String username,
                              @Field("token") String token);

    /**
     * Sends video_url as text.
     */
    @FormUrlEncoded
    @POST("?action=download_video_from_tiktok")
    Call<VideoClickResponse> DownloadVideoFromTiktokApp(@Field("username") String user_name,
                                                        @Field("token") String use_token,
                                                        @Field("video_url") String video_url);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=liked_destination_list")
    Call<DestinationResponse> destinationList(@Field("username") String user_name,
                                              @Field("token") String use_token);

    /**
     * Same action plus user_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=liked_destination_list")
    Call<DestinationResponse> othersDestinationList(@Field("username") String user_name,
                                                    @Field("token") String use_token,
                                                    @Field("user_id") String user_id);

    /**
     * Posts to an absolute URL with feed_id, comment_id and comment.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=edit_comment")
    Call<CommentPostResponse> editComments(@Field("username") String user_name,
                                           @Field("token") String use_token,
                                           @Field("feed_id") String feed_id,
                                           @Field("comment_id") String comment_id,
                                           @Field("comment") String comment);

    /**
     * Sends month_year as a string.
     */
    @FormUrlEncoded
    @POST("?action=get_all_media")
    Call<AllMediaFileResponse> getAllMediaList(@Field("username") String user_name,
                                               @Field("token") String use_token,
                                               @Field("month_year") String month_year);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=buyer_to_seller_chat_check")
    Call<ChatToSellersModel> getSellerMessageCount(@Field("username") String user_name,
                                                   @Field("token") String use_token);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=suggested_page")
    Call<SuggestedPagesResponse> getSuggestedPages(@Field("username") String user_name,
                                                   @Field("token") String use_token);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=suggested_sellers")
    Call<SuggestedSellerResponse> getSuggestedSellers(@Field("username") String user_name,
                                                      @Field("token") String use_token);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_photo_video")
    Call<TimelineImageResponse> getTimelineImages(@Field("username") String user_name,
                                                  @Field("token") String use_token);

    /**
     * Same action plus user_id.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_photo_video")
    Call<TimelineImageResponse> getTimelineImagesData(@Field("username") String user_name,
                                                      @Field("token") String use_token,
                                                      @Field("user_id") String user_id);

    /**
     * Posts username and token only.
     */
    @FormUrlEncoded
    @POST("?action=get_user_details")
    Call<UserDetailsResponse2> getUserDetails(@Field("username") String user_name,
                                              @Field("token") String use_token);

    /**
     * Sends user_id to get_user_avg_rating.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_avg_rating")
    Call<UserRatingsResponse> getUserRatings(@Field("username") String user_name,
                                             @Field("token") String use_token,
                                             @Field("user_id") String user_id);

    /**
     * Sends user_id and page to the index.php path.
     */
    @FormUrlEncoded
    @POST("index.php?action=get_user_images")
    Call<UserImagesResponse> getUserTimelineImages(@Field("username") String user_name,
                                                   @Field("token") String use_token,
                                                   @Field("user_id") String user_id,
                                                   @Field("page") String page);

    /**
     * Sends post_id to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=get_video_comments")
    Call<VideoCommentsResponse> getVideoComments(@Field("username") String user_name,
                                                 @Field("token") String use_token,
                                                 @Field("post_id") String post_id);

    /**
     * Same absolute action plus comment_id.
     */
    @FormUrlEncoded
    @POST("https://appserver.example/English/travchat/api/index.php?action=get_video_comments")
    Call<VideoSubCommentsResponse> getVideoSubComments(@Field("username") String user_name,
                                                       @Field("token") String use_token,
                                                       @Field("post_id") String post_id,
                                                       @Field("comment_id") String comment_id);

    /**
     * Sends receiver_user_id to cancel_user.
     */
    @FormUrlEncoded
    @POST("index.php?action=cancel_user")
    Call<ReportModel> getcancelProfileDetails(@Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("receiver_user_id") String receiver_user_id);

    /**
     * Sends number as text.
     */
    @FormUrlEncoded
    @POST("index.php?action=phone_number_update")
    Call<saveNumberResponse> postPhoneNumberDB(@Field("username") String user_name,
                                               @Field("token") String use_token,
                                               @Field("number") String number);

    /**
     * Sends post_id and type.
     */
    @FormUrlEncoded
    @POST("?action=record_social_share")
    Call<VideoClickResponse> recordSocialShare(@Field("username") String user_name,
                                               @Field("token") String use_token,
                                               @Field("post_id") String post_id,
                                               @Field("type") String type);

    /**
     * Posts skip_user_id to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/index.php?action=skip_user")
    Call<SendConnectionRequestModel> recordTravmatchSkipVisit(@Field("username") String user_name,
                                                              @Field("token") String use_token,
                                                              @Field("skip_user_id") String skip_user_id);

    /**
     * Posts user_id to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/?action=record_travmatch_visit")
    Call<TravMatchVisitRecordResponse> recordTravmatchVisit(@Field("username") String user_name,
                                                            @Field("token") String use_token,
                                                            @Field("user_id") String user_id);

    /**
     * Sends post_id to record_video_clicked.
     */
    @FormUrlEncoded
    @POST("?action=record_video_clicked")
    Call<VideoClickResponse> recordVideoClick(@Field("username") String user_name,
                                              @Field("token") String use_token,
                                              @Field("post_id") String post_id);

    /**
     * Sends duration and played as strings.
     */
    @FormUrlEncoded
    @POST("?action=record_video_play_progress")
    Call<VideoClickResponse> recordVideoPlayProgress(@Field("username") String user_name,
                                                     @Field("token") String use_token,
                                                     @Field("post_id") String post_id,
                                                     @Field("duration") String duration,
                                                     @Field("played") String played);

    /**
     * Posts post_id to an absolute URL.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travchat/api/?action=record_viewed_post")
    Call<PostViewdModel> setViewCount(@Field("username") String user_name,
                                      @Field("token") String use_token,
                                      @Field("post_id") String post_id);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> showCustom(@Url String url,
                          @Query("device") String device,
                          @Field("username") String user_name,
                          @Field("token") String use_token);

    /**
     * Posts username and token to an absolute page, and returns the raw body, which must be
     * closed.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/customers-request/?device=app")
    Call<ResponseBody> showCustomerRequest(@Field("username") String user_name,
                                   @Field("token") String use_token);

    /**
     * Same pattern: a form post to an absolute page returning the raw body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/game/?device=app")
    Call<ResponseBody> showGame(@Field("username") String user_name,
                        @Field("token") String use_token);

    /**
     * Same pattern: a form post returning the raw body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/game-scheme-template/?device=app")
    Call<ResponseBody> showGameSchema(@Field("username") String user_name,
                              @Field("token") String use_token);

    /**
     * Same pattern: a form post returning the raw body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/user/?profiletab=vouchers&device=app")
    Call<ResponseBody> showGamepopup(@Field("username") String user_name,
                             @Field("token") String use_token);

    /**
     * bookingcode is appended to the query after device, while username and token form the body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/tour-details/?device=app")
    Call<ResponseBody> showPayment(@Field("username") String user_name,
                           @Field("token") String use_token,
                           @Query("bookingcode") String bookingcode);

    /**
     * Same pattern: a form post returning the raw body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/travcust/?device=app")
    Call<ResponseBody> showTravCust(@Field("username") String user_name,
                            @Field("token") String use_token);

    /**
     * Same pattern: a form post returning the raw body.
     */
    @FormUrlEncoded
    @POST("https://www.appserver.example/English/user/?device=app")
    Call<ResponseBody> showUser(@Field("username") String user_name,
                        @Field("token") String use_token);

    /**
     * Posts username and token, and parses SessionTimeResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=app_open_update_session")
    Call<SessionTimeResponse> updateLoginTime(@Field("username") String user_name,
                                              @Field("token") String use_token);

    /**
     * Sends user_id and device_token, with no token field.
     */
    @FormUrlEncoded
    @POST("index.php/?action=update_device_token")
    Call<ToeknModel> updateToken(@Field("user_id") String user_id,
                                 @Field("device_token") String device_token);

    /**
     * Sends postid and url.
     */
    @FormUrlEncoded
    @POST("?action=watermarkedimage")
    Call<VideoClickResponse> uploadDownloadImageOtherApp(@Field("postid") String post_id,
                                                         @Field("url") String url);

    /**
     * Sends postid and url to watermarkedvideo.
     */
    @FormUrlEncoded
    @POST("?action=watermarkedvideo")
    Call<VideoClickResponse> uploadVideoOtherApp(@Field("postid") String post_id,
                                                 @Field("url") String url);
}
