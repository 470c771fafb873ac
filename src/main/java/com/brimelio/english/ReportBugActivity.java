/*
 * Shows a screen of tappable text rows, each naming a part of the app, lets the user mark one of
 * them as the place a bug was seen, and passes that row's text on to ReportMessageActivity.
 * onCreate inflates the layout, inits looks up the 25 rows and empties pageName, and the activity
 * then registers itself as the one click listener for the rows and the back arrow. onClick picks a
 * branch by view id, copies the row's text into pageName, marks that row, and calls clearView to
 * strip the mark from every other row. submitBug reads pageName, so it sends the last row tapped
 * or, if none was, the empty string.
 */
package com.brimelio.english;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One instance is the click listener for the back arrow and for all 25 rows, so every tap lands in
 * the single onClick method and is told apart only by the tapped view's id. The shared state is
 * the row fields and pageName. onCreate fills the fields through inits, onClick and clearView
 * change how the rows look, and submitBug reads pageName. All of it runs in view callbacks on the
 * main thread, so nothing guards the fields against concurrent access.
 */
public class ReportBugActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for every Log.e call here. Filtering logcat on it shows the tapped ids, the fixed
     * messages from the first three row cases and the page name sent on submit.
     */
    private static final String TAG = "ReportBugActivity";

    /**
     * The 25 selectable rows. They stay null until inits assigns them from the inflated layout, so
     * nothing may use them before onCreate has called inits. Some field names differ from their
     * layout ids; for example facebookLoginTV is found by loginFacebookTV. The switches in onClick
     * and clearView match on the ids, not on these names, so a renamed id must change in inits and
     * in both switches.
     */
    private TextView createPostTV, myTimelineTV, feedsTV, marketPlaceTV, profileTV, profileOthersTV, travPlanTV,
            messageTV, messageInboxTV, messageOthersTV, eventsTV, notificationTV, serviceProvidersTV,
            likedPageTV, friendsTV, myOrderTV, askQuoteTV, voucherTV, voucherInfoTV, termsTV, faqTV, videoTV,
            loginTV, registrationTV, facebookLoginTV;
    /**
     * Back arrow from the layout. Unlike the rows, it is looked up in onCreate rather than in
     * inits. Tapping it leaves the screen without sending a page name.
     */
    private ImageView ivBack;

    /**
     * Text of the row tapped most recently, copied from that row's label in onClick. It starts as
     * the empty string from inits and is only ever overwritten, never cleared. After taps on two
     * rows it holds the second row's text, and submitBug sends whatever it holds at that moment.
     */
    private String pageName;


    /**
     * Builds the screen in a fixed order: the base class, then the layout, then the view lookups,
     * then the listeners. Each step needs the one before it. findViewById finds nothing before the
     * layout is inflated, and a listener set on a still-null field throws NullPointerException as
     * soon as the activity starts. The saved-state bundle goes only to the base class, so a
     * recreated instance starts with no row marked and with pageName empty again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity requires this super call. Without it the framework throws once
        // onCreate returns, because the base class setup never ran.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the back arrow and all 25 row ids. Every findViewById
        // call in inits and below searches this view tree, so this call must come first.
        setContentView(R.layout.activity_report_bug);

        // Must run before the setOnClickListener calls, because it is what assigns the row fields.
        // If it were moved after them, the first listener call would use a null field and crash
        // the start of the activity.
        inits();

        // Looked up after inits only by placement; it needs only the inflated layout, so its
        // position relative to inits has no effect.
        ivBack = findViewById(R.id.iv_back);

        // Passing this routes back-arrow taps to onClick, where the iv_back case handles them
        // through the normal back path.
        ivBack.setOnClickListener(this);
        // Each row gets the same listener. A row left out of this list still shows on screen but
        // never reaches onClick, so it can never be marked or copied into pageName. A new row
        // needs a field, a lookup in inits, a line here, a case in onClick, its own case in
        // clearView, and a reset line in every other clearView case.
        loginTV.setOnClickListener(this);
        registrationTV.setOnClickListener(this);
        facebookLoginTV.setOnClickListener(this);
        profileTV.setOnClickListener(this);
        myTimelineTV.setOnClickListener(this);
        feedsTV.setOnClickListener(this);
        friendsTV.setOnClickListener(this);
        travPlanTV.setOnClickListener(this);
        videoTV.setOnClickListener(this);
        messageTV.setOnClickListener(this);
        eventsTV.setOnClickListener(this);
        marketPlaceTV.setOnClickListener(this);
        likedPageTV.setOnClickListener(this);
        // The order of these registrations has no effect. Only the id of the tapped view decides
        // which onClick case runs.
        createPostTV.setOnClickListener(this);
        messageInboxTV.setOnClickListener(this);
        notificationTV.setOnClickListener(this);
        profileOthersTV.setOnClickListener(this);
        serviceProvidersTV.setOnClickListener(this);
        messageOthersTV.setOnClickListener(this);
        myOrderTV.setOnClickListener(this);
        faqTV.setOnClickListener(this);
        askQuoteTV.setOnClickListener(this);
        voucherTV.setOnClickListener(this);
        voucherInfoTV.setOnClickListener(this);
        // The last of the 25 row registrations. After this, all rows plus the back arrow route
        // taps to the same handler, and onCreate ends with no row marked.
        termsTV.setOnClickListener(this);
    }
    /**
     * Looks up the rows and resets pageName. It only reads views, so it depends on setContentView
     * having already run. Calling it again would find the same views and empty pageName, but it
     * would not remove a mark already shown on a row.
     */
    private void inits() {
        // The empty string rather than null, so submitBug always has a non-null value to log and
        // to put into the Intent, even when the user taps Next without choosing a row.
        pageName = "";

        // Each lookup returns the view whose id matches in the inflated layout. An id missing from
        // the layout gives null here, and the failure surfaces in onCreate when that field's
        // listener is set.
        loginTV = findViewById(R.id.loginTV);
        registrationTV = findViewById(R.id.registrationTV);
        // The field is facebookLoginTV but the id is loginFacebookTV. The onClick and clearView
        // cases for this row use loginFacebookTV.
        facebookLoginTV = findViewById(R.id.loginFacebookTV);
        profileTV = findViewById(R.id.profileTV);
        myTimelineTV = findViewById(R.id.myTimelineTV);
        feedsTV = findViewById(R.id.feedsTV);
        friendsTV = findViewById(R.id.friendsTV);
        // The id is the plural travPlansTV while the field is the singular travPlanTV. The switch
        // cases match the plural id.
        travPlanTV = findViewById(R.id.travPlansTV);
        videoTV = findViewById(R.id.videoTV);
        // The field messageTV is found by the id messagesTV, and both switches use messagesTV for
        // this row.
        messageTV = findViewById(R.id.messagesTV);
        eventsTV = findViewById(R.id.eventsTV);
        marketPlaceTV = findViewById(R.id.marketPlaceTV);
        // The field likedPageTV maps to the id likedPagesTV, which is what the case labels use.
        likedPageTV = findViewById(R.id.likedPagesTV);
        createPostTV = findViewById(R.id.createPostTV);
        messageInboxTV = findViewById(R.id.messageInboxTV);
        notificationTV = findViewById(R.id.notificationTV);
        // The field profileOthersTV maps to the singular id profileOtherTV, and the case labels
        // match that singular form.
        profileOthersTV = findViewById(R.id.profileOtherTV);
        serviceProvidersTV = findViewById(R.id.serviceProvidersTV);
        messageOthersTV = findViewById(R.id.messageOthersTV);
        myOrderTV = findViewById(R.id.myOrderTV);
        faqTV = findViewById(R.id.faqTV);
        askQuoteTV = findViewById(R.id.askQuoteTV);
        voucherTV = findViewById(R.id.voucherTV);
        voucherInfoTV = findViewById(R.id.voucherInfoTV);
        termsTV = findViewById(R.id.termsTV);
    }
    /**
     * Single handler for every registered view. It reads the tapped view's id, picks the matching
     * case, and for a row copies its text into pageName, marks it and clears the others through
     * clearView. Worked through: with nothing chosen, a tap on the profile row sets pageName to
     * that row's text and marks it. A following tap on the feeds row replaces pageName with the
     * feeds text and marks feeds, and the feedsTV case of clearView removes the profile mark.
     */
    @Override
    public void onClick(View v) {
        // The switch compares this int with R.id values in case labels. A switch statement
        // requires those ids to be compile-time constants for the cases to compile.
        int vId = v.getId();
        // Logs every tap's numeric id at error level before any branch runs, so back-arrow taps
        // and taps on unmatched views are logged too.
        Log.e(TAG, String.valueOf(vId));
        Drawable checkMark;
        // Loaded before the switch, so every tap creates a Drawable, including the back arrow and
        // ids with no case, even where it goes unused. Because each tap gets a fresh object, the
        // mark on the newly chosen row is never the instance set on an earlier row. The earlier
        // instance is released when clearView sets that row's compound drawables to null.
        checkMark = getApplicationContext().getDrawable(R.drawable.check_circle_green);
        // There is no default branch. A view id that matches no case leaves pageName and every row
        // exactly as they were; only the log line and the drawable load have happened.
        switch (vId) {
            case R.id.iv_back:
                // Leaves through the normal back handling. pageName is not passed anywhere on this
                // path, so a row chosen before pressing back is discarded with the activity.
                onBackPressed();
                break;

            // Login row. Like the next two cases, and unlike the rest, it also logs a fixed
            // message, which shows in logcat which branch ran next to the numeric id logged above.
            case R.id.loginTV:
                // The value recorded is the row's text as displayed at tap time, converted from
                // CharSequence to String. Any change to this row's label in the layout changes
                // what submitBug sends.
                pageName = loginTV.getText().toString();
                Log.e(TAG, "Click-login-tv");
                // The arguments are left, top, right and bottom, so the check mark sits to the
                // right of the text at the drawable's own intrinsic width and height. Passing null
                // for the other three sides also clears any drawable the row had there.
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                // Highlight background for the chosen row. clearView later replaces it with null
                // rather than with the row's earlier background, so a cleared row has no
                // background at all.
                loginTV.setBackground(getDrawable(R.drawable.bug_item_background));
                // Centres the text vertically beside the check mark. clearView does not touch
                // gravity, so a row keeps this setting after it loses the mark, and choosing it
                // again simply sets the same value.
                loginTV.setGravity(Gravity.CENTER_VERTICAL);
                // Runs after the mark is applied. That order works only because the loginTV case
                // of clearView skips loginTV. If clearView reset every row, calling it last would
                // erase the mark just set, and no row would look chosen while pageName named one.
                clearView(loginTV);
                break;
            // Registration row, with the same steps as the login row and its own log message.
            // Tapping it again while it is already chosen reapplies the same text, mark,
            // background and gravity, and clearView resets rows that are already clear, so the
            // screen does not change.
            case R.id.registrationTV:
                pageName = registrationTV.getText().toString();
                Log.e(TAG, "Click-registrationTV");
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                registrationTV.setBackground(getDrawable(R.drawable.bug_item_background));
                registrationTV.setGravity(Gravity.CENTER_VERTICAL);
                // Passes the registration field, whose id selects the registrationTV case of
                // clearView. That case resets every row except this one, including loginTV if it
                // was marked before.
                clearView(registrationTV);
                break;
            // The case label is the layout id loginFacebookTV while the statements use the field
            // facebookLoginTV. Both refer to the same view, linked by the lookup in inits.
            case R.id.loginFacebookTV:
                pageName = facebookLoginTV.getText().toString();
                Log.e(TAG, "Click-facebookLoginTV");
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                facebookLoginTV.setBackground(getDrawable(R.drawable.bug_item_background));
                facebookLoginTV.setGravity(Gravity.CENTER_VERTICAL);
                // The id of facebookLoginTV is loginFacebookTV, so clearView runs its
                // loginFacebookTV case, which spares this row and resets the other 24.
                clearView(facebookLoginTV);
                break;
            // From the profile row onward no case logs its own message. In logcat these taps show
            // only as the numeric id logged at the top of onClick.
            case R.id.profileTV:
                // For example, if the profile row displays the text Profile, pageName becomes the
                // String Profile, and a submit right after sends exactly that text as the extra.
                pageName = profileTV.getText().toString();
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                profileTV.setBackground(getDrawable(R.drawable.bug_item_background));
                profileTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView receives profileTV, whose id selects the profileTV case there. That
                // case resets the 24 other rows and leaves this one marked.
                clearView(profileTV);
                break;
            // My timeline row. Each case reads the text from the same view it marks, so the page
            // name that gets sent and the visible check mark always refer to one row.
            case R.id.myTimelineTV:
                pageName = myTimelineTV.getText().toString();
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                myTimelineTV.setBackground(getDrawable(R.drawable.bug_item_background));
                myTimelineTV.setGravity(Gravity.CENTER_VERTICAL);
                // The myTimelineTV case of clearView starts its resets with loginTV and skips only
                // myTimelineTV, so any earlier mark, wherever it was, is removed.
                clearView(myTimelineTV);
                break;
            // Feeds row. Traced after a profile tap: pageName changes from the profile text to
            // this row's text, feeds gets the mark, and clearView's feedsTV case nulls the
            // background and drawables of profileTV along with the rest.
            case R.id.feedsTV:
                pageName = feedsTV.getText().toString();
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                feedsTV.setBackground(getDrawable(R.drawable.bug_item_background));
                feedsTV.setGravity(Gravity.CENTER_VERTICAL);
                // After this call exactly one row, feeds, carries the mark and the highlight,
                // provided every other row is listed in the feedsTV case of clearView.
                clearView(feedsTV);
                break;
            // Friends row. Only the last row tapped counts. Tapping friends and then another row
            // leaves the second row's text in pageName, and no list of earlier choices is kept.
            case R.id.friendsTV:
                pageName = friendsTV.getText().toString();
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                friendsTV.setBackground(getDrawable(R.drawable.bug_item_background));
                friendsTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView is given friendsTV, so its friendsTV case runs and friendsTV itself is
                // not in the list it resets.
                clearView(friendsTV);
                break;
            // The case label uses the plural id travPlansTV while the statements use the singular
            // field travPlanTV; both name the same view.
            case R.id.travPlansTV:
                pageName = travPlanTV.getText().toString();
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                travPlanTV.setBackground(getDrawable(R.drawable.bug_item_background));
                travPlanTV.setGravity(Gravity.CENTER_VERTICAL);
                // The id of travPlanTV is travPlansTV, so clearView takes its travPlansTV case and
                // leaves this row's mark in place.
                clearView(travPlanTV);
                break;
            // Video row, with the same four steps: record the text, add the check mark, set the
            // highlight background, centre the text vertically.
            case R.id.videoTV:
                pageName = videoTV.getText().toString();
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                videoTV.setBackground(getDrawable(R.drawable.bug_item_background));
                videoTV.setGravity(Gravity.CENTER_VERTICAL);
                // Passing the same view that was just marked is what lets clearView leave it out.
                // Passing a different row here would keep that other row's old mark and remove the
                // one just set.
                clearView(videoTV);
                break;
            // The case label is the id messagesTV while the statements use the field messageTV.
            // This is the plain message row, separate from the inbox and others rows.
            case R.id.messagesTV:
                pageName = messageTV.getText().toString();
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                messageTV.setBackground(getDrawable(R.drawable.bug_item_background));
                messageTV.setGravity(Gravity.CENTER_VERTICAL);
                // The messagesTV case of clearView resets messageInboxTV and messageOthersTV with
                // the rest, so only one of the three message rows can show the mark at a time.
                clearView(messageTV);
                break;
            // Events row. Its text replaces whatever pageName held before, including the empty
            // string from inits if this is the first tap.
            case R.id.eventsTV:
                pageName = eventsTV.getText().toString();
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                eventsTV.setBackground(getDrawable(R.drawable.bug_item_background));
                eventsTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's eventsTV case skips eventsTV, so the mark set just above survives
                // the reset of the other rows.
                clearView(eventsTV);
                break;
            // Marketplace row. The check mark comes from the drawable loaded once at the top of
            // onClick, not from a new lookup inside this case.
            case R.id.marketPlaceTV:
                pageName = marketPlaceTV.getText().toString();
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                marketPlaceTV.setBackground(getDrawable(R.drawable.bug_item_background));
                marketPlaceTV.setGravity(Gravity.CENTER_VERTICAL);
                // The marketPlaceTV case of clearView clears the 24 other rows, whichever of them
                // carried the previous mark.
                clearView(marketPlaceTV);
                break;
            // The case label is likedPagesTV, the plural form of the field name likedPageTV.
            case R.id.likedPagesTV:
                pageName = likedPageTV.getText().toString();
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                likedPageTV.setBackground(getDrawable(R.drawable.bug_item_background));
                likedPageTV.setGravity(Gravity.CENTER_VERTICAL);
                // The id of likedPageTV is likedPagesTV, so clearView runs the case of that name
                // and spares this row.
                clearView(likedPageTV);
                break;
            // Create post row, with the same steps as the other rows. Only the view, and so the
            // text that lands in pageName, differs from case to case.
            case R.id.createPostTV:
                pageName = createPostTV.getText().toString();
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                createPostTV.setBackground(getDrawable(R.drawable.bug_item_background));
                createPostTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's createPostTV case leaves createPostTV alone and resets every other
                // row, including likedPageTV and messageInboxTV on either side of it.
                clearView(createPostTV);
                break;
            // Message inbox row. There are three message rows, messageTV, messageInboxTV and
            // messageOthersTV, each with its own id and case. Choosing one clears the other two
            // with the rest.
            case R.id.messageInboxTV:
                pageName = messageInboxTV.getText().toString();
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                messageInboxTV.setBackground(getDrawable(R.drawable.bug_item_background));
                messageInboxTV.setGravity(Gravity.CENTER_VERTICAL);
                // The messageInboxTV case of clearView spares this row only.
                clearView(messageInboxTV);
                break;
            // Notification row. If it is tapped twice, the second tap sets the same text and mark
            // again, and pageName ends up unchanged.
            case R.id.notificationTV:
                pageName = notificationTV.getText().toString();
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                notificationTV.setBackground(getDrawable(R.drawable.bug_item_background));
                notificationTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's notificationTV case resets the others, so a mark on any earlier row,
                // such as profileOthersTV, is removed here.
                clearView(notificationTV);
                break;
            // The case label is the singular id profileOtherTV, which belongs to the field
            // profileOthersTV.
            case R.id.profileOtherTV:
                pageName = profileOthersTV.getText().toString();
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                profileOthersTV.setBackground(getDrawable(R.drawable.bug_item_background));
                profileOthersTV.setGravity(Gravity.CENTER_VERTICAL);
                // The id of profileOthersTV is profileOtherTV, and clearView has a case under that
                // same id that skips this row.
                clearView(profileOthersTV);
                break;
            // Service providers row. Its text becomes the page name that submitBug sends unless
            // another row is tapped afterwards.
            case R.id.serviceProvidersTV:
                pageName = serviceProvidersTV.getText().toString();
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                serviceProvidersTV.setBackground(getDrawable(R.drawable.bug_item_background));
                serviceProvidersTV.setGravity(Gravity.CENTER_VERTICAL);
                // The serviceProvidersTV case of clearView leaves this row marked and resets the
                // other 24.
                clearView(serviceProvidersTV);
                break;
            // Message others row, the third of the message rows. Its text and mark replace those
            // of messageTV or messageInboxTV if either was chosen before.
            case R.id.messageOthersTV:
                pageName = messageOthersTV.getText().toString();
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                messageOthersTV.setBackground(getDrawable(R.drawable.bug_item_background));
                messageOthersTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's messageOthersTV case resets both of the other message rows as well
                // as every remaining row.
                clearView(messageOthersTV);
                break;
            // My order row. It is handled like the rest: text to pageName, then the mark, the
            // highlight background and vertical centring.
            case R.id.myOrderTV:
                pageName = myOrderTV.getText().toString();
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                myOrderTV.setBackground(getDrawable(R.drawable.bug_item_background));
                myOrderTV.setGravity(Gravity.CENTER_VERTICAL);
                // The myOrderTV case of clearView skips only myOrderTV.
                clearView(myOrderTV);
                break;
            // FAQ row. The value copied is the row's full displayed text, not the id name faqTV.
            case R.id.faqTV:
                pageName = faqTV.getText().toString();
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                faqTV.setBackground(getDrawable(R.drawable.bug_item_background));
                faqTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's faqTV case resets myOrderTV and askQuoteTV, the neighbouring rows,
                // as well as all the others.
                clearView(faqTV);
                break;
            // Ask quote row. Choosing it after the FAQ row moves both the mark and pageName here
            // in one tap.
            case R.id.askQuoteTV:
                pageName = askQuoteTV.getText().toString();
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                askQuoteTV.setBackground(getDrawable(R.drawable.bug_item_background));
                askQuoteTV.setGravity(Gravity.CENTER_VERTICAL);
                // The askQuoteTV case of clearView leaves this row alone.
                clearView(askQuoteTV);
                break;
            // Voucher row. voucherTV and voucherInfoTV are separate rows; choosing this one clears
            // voucherInfoTV through the voucherTV case of clearView.
            case R.id.voucherTV:
                pageName = voucherTV.getText().toString();
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                voucherTV.setBackground(getDrawable(R.drawable.bug_item_background));
                voucherTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's voucherTV case spares voucherTV and resets the other 24 rows.
                clearView(voucherTV);
                break;
            // Voucher info row. Its text, not the voucher row's, is what pageName holds after this
            // tap.
            case R.id.voucherInfoTV:
                pageName = voucherInfoTV.getText().toString();
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                voucherInfoTV.setBackground(getDrawable(R.drawable.bug_item_background));
                voucherInfoTV.setGravity(Gravity.CENTER_VERTICAL);
                // The voucherInfoTV case of clearView resets voucherTV and termsTV along with the
                // rest.
                clearView(voucherInfoTV);
                break;
            // Terms row, the last case. Like every case it ends in break, so no case falls through
            // into the next one and marks a second row.
            case R.id.termsTV:
                pageName = termsTV.getText().toString();
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                termsTV.setBackground(getDrawable(R.drawable.bug_item_background));
                termsTV.setGravity(Gravity.CENTER_VERTICAL);
                // clearView's termsTV case is the only one whose list ends with voucherInfoTV,
                // because termsTV, the last row, is the one it skips.
                clearView(termsTV);
                break;
        }
    }

    // Removes the selection marker from every item except the one just selected.
    private void clearView(View vId) {
        // Picks a case by the passed view's id. In that case it sets the background to null and
        // all four compound drawables to null for each row except the one passed in. A view whose
        // id matches no case changes nothing, and text and gravity are never touched. Worked
        // count: each case makes 24 pairs of calls, 48 calls in all.
        switch (vId.getId()) {
            // The loginTV case starts with registrationTV. loginTV is not in this list, which is
            // what keeps its new mark.
            case R.id.loginTV:
                // null removes the background completely rather than restoring an earlier one, so
                // every row that is not chosen ends up with no background.
                registrationTV.setBackground(null);
                // Null on all four sides removes the check mark along with anything else drawn
                // beside the text.
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Ending each case with break keeps one clearView call from also running the next
                // case, which would reset the row this call is meant to keep.
                break;
            // The registrationTV case resets loginTV first, then the rest from facebookLoginTV on,
            // and skips registrationTV.
            case R.id.registrationTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The loginFacebookTV case matches the id of the facebookLoginTV field and leaves that
            // field out of its list.
            case R.id.loginFacebookTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The profileTV case resets the three login-related rows and then every row from
            // myTimelineTV on.
            case R.id.profileTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The myTimelineTV case resets every row but myTimelineTV. Most of these rows are
            // already clear, and setting null again leaves them as they are.
            case R.id.myTimelineTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The feedsTV case resets profileTV along with the rest, which is what removes a
            // profile mark when feeds is chosen after it.
            case R.id.feedsTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The friendsTV case leaves friendsTV out. The list keeps the same row order as the
            // other cases, which makes a missing row easier to spot.
            case R.id.friendsTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The travPlansTV case matches the id of travPlanTV and leaves that field out.
            case R.id.travPlansTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The videoTV case skips videoTV. If a row were missing from this list, that row would
            // keep its mark when video is chosen, and two rows would look selected while pageName
            // named only video.
            case R.id.videoTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The messagesTV case matches messageTV's id. It resets messageInboxTV and
            // messageOthersTV but not messageTV.
            case R.id.messagesTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The eventsTV case leaves eventsTV out and resets the 24 other rows.
            case R.id.eventsTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The marketPlaceTV case skips marketPlaceTV. Each reset is two calls on one row,
            // background and then drawables, and neither call depends on the other.
            case R.id.marketPlaceTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The likedPagesTV case matches likedPageTV's id and leaves that field out.
            case R.id.likedPagesTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The createPostTV case resets likedPageTV and messageInboxTV, its neighbours, and
            // every other row except createPostTV.
            case R.id.createPostTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The messageInboxTV case skips messageInboxTV and resets messageTV and
            // messageOthersTV with the rest.
            case R.id.messageInboxTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The notificationTV case leaves notificationTV out of its list.
            case R.id.notificationTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The profileOtherTV case matches profileOthersTV's id and skips that field. profileTV
            // is a different row and is reset here.
            case R.id.profileOtherTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The serviceProvidersTV case resets every row except serviceProvidersTV.
            case R.id.serviceProvidersTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The messageOthersTV case skips messageOthersTV and clears the other two message rows
            // with the rest.
            case R.id.messageOthersTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The myOrderTV case leaves myOrderTV out and resets everything else.
            case R.id.myOrderTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The faqTV case skips faqTV. Adding a row means adding its pair of reset calls here
            // and in every other case except the new row's own.
            case R.id.faqTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The askQuoteTV case resets faqTV and voucherTV, its neighbours, and leaves
            // askQuoteTV out.
            case R.id.askQuoteTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The voucherTV case resets voucherInfoTV, so the two voucher rows never both show the
            // mark.
            case R.id.voucherTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The voucherInfoTV case resets voucherTV and termsTV and skips voucherInfoTV.
            case R.id.voucherInfoTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                termsTV.setBackground(null);
                termsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            // The termsTV case resets every row from loginTV to voucherInfoTV and leaves termsTV,
            // the last row, out.
            case R.id.termsTV:
                loginTV.setBackground(null);
                loginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                registrationTV.setBackground(null);
                registrationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                facebookLoginTV.setBackground(null);
                facebookLoginTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileTV.setBackground(null);
                profileTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myTimelineTV.setBackground(null);
                myTimelineTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                feedsTV.setBackground(null);
                feedsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendsTV.setBackground(null);
                friendsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                travPlanTV.setBackground(null);
                travPlanTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                videoTV.setBackground(null);
                videoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageTV.setBackground(null);
                messageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventsTV.setBackground(null);
                eventsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                marketPlaceTV.setBackground(null);
                marketPlaceTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                likedPageTV.setBackground(null);
                likedPageTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                createPostTV.setBackground(null);
                createPostTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageInboxTV.setBackground(null);
                messageInboxTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                notificationTV.setBackground(null);
                notificationTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                profileOthersTV.setBackground(null);
                profileOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                serviceProvidersTV.setBackground(null);
                serviceProvidersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                messageOthersTV.setBackground(null);
                messageOthersTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                myOrderTV.setBackground(null);
                myOrderTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                faqTV.setBackground(null);
                faqTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                askQuoteTV.setBackground(null);
                askQuoteTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherTV.setBackground(null);
                voucherTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                voucherInfoTV.setBackground(null);
                voucherInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    /**
     * The public void signature taking a View matches what a layout onClick attribute needs: the
     * layout's Next button calls it.
     */
    public void submitBug(View view) {
        // The extra's key is the text of the bugPageName string resource rather than a literal.
        // ReportMessageActivity has to read the extra under that same resource text for the lookup
        // to find the value.
        String label = getString(R.string.bugPageName);

        // Builds an explicit Intent for ReportMessageActivity and attaches pageName under that
        // key. putExtra returns the same Intent, which lets the call chain. If no row was tapped,
        // the empty string set in inits is what gets attached.
        startActivity(new Intent(this, ReportMessageActivity.class).putExtra(label, pageName));
        // Finishes right after starting the next screen, so this instance is no longer on the back
        // stack when that screen closes. A later visit starts fresh with no row marked.
        finish();
        // finish only asks the activity to close and does not stop this method, so this line still
        // runs and logs the page name just sent.
        Log.e(TAG, "Page-Name: " + pageName);
    }

}
