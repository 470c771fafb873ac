package com.brimelio.english.fragment;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import m8.a1_2;
import m8.d1_2;
import m8.e1_2;
import m8.g1_2;
import m8.h1_2;
import m8.m0_2;
import m8.o0_2;
import m8.w1_2;
import m9.t0_2;

/**
 * Handles comment, sub-comment and follow callbacks from the adapters by passing them to the
 * matching API or dialog methods. It also receives player and transfer events.
 */
public class VideoPlayerFragment extends Fragment implements q3.m_2, d1_2, VideoPlayerDetailsAdapter.Listener,
        VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener,
        ProgressRequestBody.UploadCallbacks {

    private ProgressBar progressBar;
    public String link = "";

    @Override
    public void onSubCommentLikeORDislike(String date, String commentIds) {

    }

    /**
     * The position is not used. Sub-comments are fetched by video id and comment id only.
     */
    @Override
    public void onSubComment(String videoId, String commentId, int position) {
        getSubCommentApi(videoId, commentId);
    }

    @Override
    public void onReplySubComment(VideoSubCommentsResponse.SubComment replyDataComment) {
        openAddReplyCommentDialog(replyDataComment);
    }

    @Override
    public void onEditSubComment(String date, String commentId, String mainCommentId, String comment) {
        openEditSubCommentDialog(date, commentId, mainCommentId, comment);
    }


    @Override
    public void onEditComment(String date, String commentId, String comment, int position) {
        openEditCommentDialog(date, commentId, comment);
    }

    @Override
    public void onMainCommentReply(String videoId, String commentId, String comment) {

    }

    @Override
    public void onCommentReply(String videoId, String commentId, Integer position, VideoCommentAdapter.MyViewHolder holder, Dialog dialog) {
        addMainReplyCommentApi(videoId, commentId, position, holder, dialog);
    }

    @Override
    public void onFollow(VideoResponseModel.DataVideo getVideoFollow) {
        followApi(getVideoFollow);
    }

    @Override
    public void onUnFollow(VideoResponseModel.DataVideo getVideoFollow) {
        UnFollowApi(getVideoFollow);
    }

    public void showAdsUnity(int adCount) {
        int adIndex = adCount % 5;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Every player callback below is empty, so player state changes have no effect on this
     * fragment.
     */
    @Override
    public void onEvents(h1_2 player, e1_2 events) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {}

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {}

    @Override
    public void onMediaItemTransition(m0_2 mediaItem, int reason) {}

    @Override
    public void onMediaMetadataChanged(o0_2 mediaMetadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackParametersChanged(a1_2 playbackParameters) {}

    @Override
    public void onPlaybackStateChanged(int playbackState) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerError(m8.y0_2 error) {}

    @Override
    public void onPlayerErrorChanged(m8.y0_2 error) {}

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    public void onPlaylistMetadataChanged(o0_2 mediaMetadata) {}

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPositionDiscontinuity(g1_2 oldPosition, g1_2 newPosition, int reason) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    @Override
    @Deprecated
    public void onSeekProcessed() {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {}

    @Override
    public void onTimelineChanged(w1_2 timeline, int reason) {}

    @Override
    public void onTracksChanged(t0_2 trackGroups, y9.q_2 trackSelections) {}

    /**
     * Downloads the video at the first argument into Downloads/My_Video/video_view.mp4 and hands
     * the result to a share chooser. At least one URL must be passed, because an empty argument
     * list makes aurl[0] throw, and that exception is not caught here.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... aurl) {

            // This resolves to the public Downloads directory with a My_Video subfolder.
            String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";


            try {
                //create folder
                File file = new File(PATH);
                file.mkdir();

                URL url = new URL(aurl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                connection.getContentLength();

                Log.e("ReportMessageActivity", "PATh:" + file);
                // An existing folder is cleared so only the latest download is kept
                if (!file.exists()) {
                    file.mkdir();
                } else {
                    deleteDir(file);
                    file.mkdir();
                }

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                byte[] data = new byte[4096];
                int total = 0;
                int count;

                // The file name is fixed, so each download overwrites the previous video_view.mp4
                // in the same folder.
                OutputStream output = new FileOutputStream(new File(file, "video_view" + ".mp4"));
                while ((count = input.read(data)) != -1) {
                    // total is an int and is used only for the progress log below.
                    total += count;

                    output.write(data, 0, count);
                    Log.e("ReportMessageActivity", "Descargando: " + total);
                }
                input.close();
                output.close();

                String fileName = "video_view" + ".mp4";
                String filePath = file.getAbsolutePath() + File.separator + fileName;
                return filePath;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only when the URL is malformed or an I/O error occurs, so onPostExecute
            // receives an empty path instead of a file.
            return "";
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public void onPostExecute(String unused) {
            try {

                // The bar is hidden first, so it goes away even if building or starting the share
                // intent fails below.
                progressBar.setVisibility(View.GONE);
                Log.e("ReportMessageActivity", "PATh:" + unused);

                // The authority string must match the FileProvider authority declared for this
                // app, or no content URI can be built for the file.
                Uri uri = FileProvider.b(getActivity(), new File(unused), "com.brimelio.english.provider");

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The link is sent as text alongside the video stream, so targets that drop the
                // attachment still get the link.
                share.putExtra(Intent.EXTRA_TEXT, link);
                share.setType("video/mp4");
                // setFlags replaces any existing flags. This flag lets the receiving app read the
                // content URI without storage permission.
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                getActivity().startActivity(Intent.createChooser(share, "share video"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
