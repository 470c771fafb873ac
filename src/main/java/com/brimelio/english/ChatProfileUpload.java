/*
 * Lets the user pick one file through the system chooser, previews it, and hands it to
 * ChatActivity as a pending message. onCreate reads the chat partner's userid, username and photo
 * extras, and initData opens the chooser straight away. onActivityResult keeps the picked URI,
 * takes the extension from the resolved path, and loads a preview bitmap into image: a frame for
 * ".mp4", the decoded picture for anything else. Tapping send fills the shared Message m as a
 * placeholder with a Base64 JPEG of that bitmap, starts ChatActivity with the message and file
 * extras, and finishes. Cancelling the chooser or refusing the storage permission returns to
 * ChatActivity without a message.
 */
package com.brimelio.english;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.IOUtils;
import com.brimelio.english.Adapter.MyMessasgeAdapter;
import com.brimelio.english.Model.Message;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.FilePath;
import com.brimelio.english.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ChatProfileUpload extends BaseActivity {
    public ImageView ivImage, ivSend;
    public TextView edtMessage;

    /**
     * Each resolved path is inserted at index 0, so the newest pick comes first; nothing else in
     * this class reads the list.
     */
    private ArrayList<String> mImagePath = new ArrayList<>();
    public String username, photo, userId;
    /**
     * One Message is created in onCreate and reused; each send overwrites its fields before it is
     * put into the intent.
     */
    private Message m;
    /**
     * Set only for ".mp4" picks; it is the file extra sent with a video.
     */
    private File mCoverFile;
    /**
     * Holds the dot, for example ".mp4". Send reads it only when filePath is non-null, and
     * onActivityResult sets it before keeping a pick.
     */
    public String extension;



    public MyMessasgeAdapter myMessasgeAdapter;
    private RecyclerView recyclerData;
    private ArrayList<Message> mChats;
    /**
     * The chooser's request code. onActivityResult treats any other code, or a cancelled result,
     * as leaving the screen.
     */
    private int PICK_PDF_REQUEST = 1;
    /**
     * URI of the current pick. Null means nothing usable is picked, and that is the condition send
     * checks.
     */
    private Uri filePath;

    /**
     * These three checks compare a document URI's authority with the provider name.
     * getAllImageAndVideoFilePath uses them to choose how to resolve the URI.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Requires a non-null image. The base64 text is a JPEG of the preview frame, not the video
     * bytes, and the date "...uploading" marks the message as pending.
     */
    private void addTempVideoInListUntilUpload() {
        m.setType("video/mp4");
        m.setDate("...uploading");
        m.setMember_userid(prefrences.getUserData().getUserid());
        m.setMessage(" ");
        m.setString(" ");
        base64 = encodeImage();

    }

    /**
     * Turns a picked URI into a filesystem path. An external-storage document
     * "primary:Movies/a.mp4" becomes the external storage directory + "/Movies/a.mp4". A downloads
     * id is rewritten to a public_downloads content URI, and a media id "video:42" queries the
     * video table with _id=42. Content URIs then read the _data column, file URIs return their
     * path, and any other scheme returns null.
     */
    public String getAllImageAndVideoFilePath(final Context context, final Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        Uri uri2 = uri;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // Only the part after the colon is used; the volume prefix is dropped, so the path
                // is always built under the primary external storage directory.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long. A non-numeric id keeps the
                // original URI.
                try {
                    uri2 = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (isMediaDocument(uri)) {
                // The prefix before the colon picks the table. For any other prefix uri2 stays the
                // document URI, but the _id selection is still applied.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type = split2[0];
                if ("image".equals(type)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split2[1]};
            }
        }
        // uri2 is either the original URI or the rewritten one. A content URI that is not a
        // document is queried with no selection.
        if ("content".equalsIgnoreCase(uri2.getScheme())) {
            String[] projection = {"_data"};
            try {
                Cursor cursor = context.getContentResolver().query(uri2, projection, selection, selectionArgs, (String) null);
                try {
                    // Throws when the provider has no _data column, and a null cursor fails here
                    // too. The outer catch turns both into null, and onActivityResult then falls
                    // back to FileUtils.getFile.
                    int column_index = cursor.getColumnIndexOrThrow("_data");
                    // An empty result gives null.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index);
                    }
                    return null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        } else if ("file".equalsIgnoreCase(uri2.getScheme())) {
            return uri2.getPath();
        } else {
            return null;
        }
    }

    /**
     * Copies the bytes behind srcUri into dstFile. It returns without writing when no stream can
     * be opened, and an IOException is only printed.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            IOUtils.copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview bitmap of the current pick. encodeImage compresses it when the user sends.
     */
    private Bitmap image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_profile_upload);
        initActionBar("Upload");
        imgBack.setVisibility(View.VISIBLE);
        // These extras identify the chat partner and are passed unchanged to every ChatActivity
        // intent this screen starts.
        userId = getIntent().getStringExtra("userid");
        username = getIntent().getStringExtra("username");
        photo = getIntent().getStringExtra("photo");
        m = new Message();
        // initComponent must run before initData, because initData sets the adapter on
        // recyclerData and opens the chooser.
        initComponent();
        initData();
        initClickListner();
    }


    /**
     * Same as the video placeholder except for the type "photo". This also requires a non-null
     * image.
     */
    private void addTempImageInListUntilUpload() {
        m.setType("photo");
        m.setDate("...uploading");
        m.setMember_userid(prefrences.getUserData().getUserid());
        m.setMessage(" ");
        m.setString(" ");
        base64 = encodeImage();

    }


    private String encodeImage() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. Base64.DEFAULT inserts line breaks into the encoded
        // text.
        image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        String imageString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return imageString;
    }

    @Override
    public void initComponent() {
        ivSend = findViewById(R.id.imgSend);
        ivImage = findViewById(R.id.ivImage);
        edtMessage = findViewById(R.id.edtMessage);
        recyclerData = findViewById(R.id.recyclerData);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerData.setLayoutManager(layoutManager);
    }

    @Override
    public void initClickListner() {
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // filePath survives onActivityResult only when a preview bitmap was loaded, so
                // extension and image are set by the time this branch runs.
                if (filePath != null) {
                    // The match is exact and case-sensitive: "clip.MP4" takes the image branch.
                    if (extension.equals(".mp4")) {
                        Log.d("check_result_view_mp4", "" + mCoverFile);
                        addTempVideoInListUntilUpload();
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("userid", userId);
                        intent.putExtra("username", username);
                        intent.putExtra("photo", photo);
                        intent.putExtra("message", m);
                        // Videos send the file resolved through the _data column (or from
                        // FileUtils.getFile when that fails), while images send the file from
                        // FileUtils.getFile.
                        intent.putExtra("file", mCoverFile);

                        startActivity(intent);

                        finish();

                    }
                    else {
                        // For images the file is resolved here at send time, not at pick time.
                        File file = FileUtils.getFile(ChatProfileUpload.this, filePath);

                        sendAttachment(file);
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please select the image!!!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }

    /**
     * Builds the image placeholder, then passes it and the file to ChatActivity. finish() keeps
     * this screen out of the back stack.
     */
    private void sendAttachment(File file) {
        addTempImageInListUntilUpload();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", username);
        intent.putExtra("photo", photo);
        intent.putExtra("message", m);
        intent.putExtra("file", file);

        startActivity(intent);

        finish();
    }

    @Override
    public void initData() {
        openFolder();

        // The list starts empty and nothing in this class adds to it.
        mChats = new ArrayList<Message>();
        myMessasgeAdapter = new MyMessasgeAdapter(mContext, mChats);

        recyclerData.setAdapter(myMessasgeAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All four conditions must hold for the pick to be kept. Anything else goes to the
        // return-to-chat branch.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();

            // The path is used only for the displayed name and the extension. Resolving the file
            // to send is done separately.
            String mPath = FilePath.getPath(this, filePath);

            mImagePath.add(0, mPath);

            try {
                String[] separatedTo = mPath.split("/");

                // The last path segment is the file name: "/storage/emulated/0/DCIM/clip.mp4"
                // gives "clip.mp4", which is also shown in edtMessage.
                String j = separatedTo[separatedTo.length - 1];

                // The extension keeps its dot: "clip.mp4" gives ".mp4". A name without a dot gives
                // an empty extension.
                extension = j.lastIndexOf(".") >= 0 ? j.substring(j.lastIndexOf(".")) : "";

                if (extension.equals(".mp4")) {
                    Log.e("check_result_view_uri", "" + filePath);
                    String VIDEO_TYPE = String.valueOf(filePath);
                    String path = getAllImageAndVideoFilePath(this, filePath);

                    // Uses the path from the _data column when there is one, and otherwise uses
                    // FileUtils.getFile.
                    mCoverFile = path != null ? new File(path) : FileUtils.getFile(this, filePath);


                    Log.e("check_result_view_mp4", "" + mCoverFile);


                    if (mCoverFile != null) {
                        RequestOptions options = new RequestOptions();
                        // Glide shows the picked video URI in ivImage, with a thumbnail request
                        // for the same URI. The bitmap used for sending comes from the retriever
                        // below, not from Glide.
                        Glide.with(this)
                                .load(filePath)
                                .apply(options)
                                .thumbnail(Glide.with(this)
                                        .load(filePath))

                                .into(ivImage);
                        // For videos the preview bitmap is a frame read from the picked video.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // A failure to read the source or frame is caught and printed, and
                            // image keeps the value it already had.
                            retriever.setDataSource(this, filePath);
                            image = retriever.getFrameAtTime();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try in both outcomes, so the retriever is released even
                        // when reading fails.
                        retriever.release();


                        edtMessage.setText(separatedTo[separatedTo.length - 1]);

                    }


                } else {
                    // An unreadable or non-image file throws IOException here, and the catch below
                    // drops the pick.
                    image = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    ivImage.setImageBitmap(image);
                    edtMessage.setText(separatedTo[separatedTo.length - 1]);

                }
                // A pick with no preview (no image, no readable video frame or file) is not kept,
                // so send asks for an image again instead of encoding nothing.
                if (image == null) {
                    filePath = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing filePath makes the next send show the "select the image" toast.
                filePath = null;
            }

        } else {
            // Reached on a cancelled chooser or any other request code. It returns to the chat
            // with only the partner extras and no message or file.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("username", username);
            intent.putExtra("photo", photo);

            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state instead of grantResults. If the permission is
        // granted, the chooser opens again; if not, the user is sent back to the chat.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openFolder();
        } else {
            Toast.makeText(this, "You cannot upload files without this permission.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("username", username);
            intent.putExtra("photo", photo);

            startActivity(intent);

            finish();
        }
    }

    /**
     * When getPermisiion reports true, the chooser opens for any MIME type. Otherwise
     * WRITE_EXTERNAL_STORAGE is requested, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void openFolder() {
        if (getPermisiion()) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
        } else {
            // If getPermisiion is false while the permission is already granted, neither the
            // chooser nor a request is started.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "No Permissions", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Get path from URI
     */
    public static String getFilePathFromURI(Context context, Uri uri)
    {
        //copy file and send new file path
        String fileName = getFileName(uri);


        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // Copies the content to the root of external storage under the URI's last path segment.
        // For example, "/external/video/42" gives a file named "42", and the copy's absolute path
        // is returned. A URI without a name gives null and nothing is copied.
        if (!TextUtils.isEmpty(fileName))
        {
            File copyFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + File.separator + fileName);
            copy(context, uri, copyFile);
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Get actual file name with extension
     *
     * @return file name or null
     */
    public static String getFileName(Uri uri)
    {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        // Takes the text after the last '/'. A path without any '/' gives null.
        int cut = path.lastIndexOf('/');
        if (cut != -1)
        {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }


}
