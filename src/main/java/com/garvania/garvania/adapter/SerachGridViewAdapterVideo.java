/*
 * Feeds a RecyclerView with video cards, putting a Facebook Audience Network native ad row after
 * each block of videos, and lets each card open the player, download the video, or share it as a
 * file or as a short dynamic link. Downloads go through the system DownloadManager. download()
 * stores the row and the share choice in the GARVANIA preferences under the download's id, and one
 * BroadcastReceiver reads them back on DOWNLOAD_COMPLETE. The receiver then reports the download
 * to the server and, on the share path, hands the file to a send intent. Share and download counts
 * are reported by Volley POSTs on a queue that is made on first use. The context is cast to
 * Activity for permission requests, and to FirstActivity for the share progress loop.
 */
package com.garvania.garvania.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvania.garvania.R;
import com.garvania.garvania.activity.FirstActivity;
import com.garvania.garvania.activity.MainActivity;
import com.garvania.garvania.emojiremove.EmojiRemove;
import com.garvania.garvania.model.VideoItem;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SerachGridViewAdapterVideo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DEFAULT_VIEW_TYPE = 1;
    private static final int NATIVE_AD_VIEW_TYPE = 2;
    private LayoutInflater mLayoutInflater;
    LinearLayout linearLayoutShareVideo,linearLayoutShareLink;
    Context mContext;
    ProgressDialog progressDialog;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Editor over the GARVANIA preferences. Every write here uses commit(), so a read that follows
     * through a new getSharedPreferences call sees the value.
     */
    SharedPreferences.Editor editor;

    /**
     * manager, request and id describe only the most recent enqueue. manager is assigned in
     * download() before the receiver is registered, so it is set whenever a broadcast arrives.
     */
    DownloadManager manager;
    DownloadManager.Request request;
    long id;
    /**
     * Polling thread made by startDownload(); it stays null until the share path first runs, which
     * is why the failure branches check it.
     */
    Thread thread;
    /**
     * Created by the first report and reused for every later share or download report.
     */
    RequestQueue requestQueue;
    /**
     * Guards the single registerReceiver call in download(), so the receiver is registered only
     * once per adapter.
     */
    boolean receiverRegistered;
    /**
     * Read by index in checkPermission(): index 0 is requested with code 1, index 1 with code 2.
     */
    String[] permissions={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set true by the receiver on a successful completion and false on a failure.
     */
    Boolean download=false;

    /*native ad state, shared by all ad holders*/
    private NativeAdLayout nativeAdLayout;
    private ConstraintLayout adView;
    /**
     * Each new NativeAdViewHolder replaces this. The load listener drops any ad that is no longer
     * this one, so only the newest holder's ad gets inflated.
     */
    private NativeAd nativeAd;
    NativeAdListener nativeAdListener;

    /**
     * Backing list, held by reference. Its size drives getItemCount, and bound rows map into it by
     * position.
     */
    private ArrayList<VideoItem> videoItems;
    public SerachGridViewAdapterVideo(Context context, ArrayList<VideoItem> content) {
        this.videoItems = content;
        this.mContext = context;
        // Made once and reused by the share-link and share-file paths. The user cannot cancel it,
        // so each path must dismiss it itself.
        progressDialog=new ProgressDialog(context, R.style.AlertDialogCustom);
        progressDialog.setCancelable(false);

        AudienceNetworkAds.initialize(context);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

         init();
         loadAd();
    }

    /*set the fb intestial ad*/
    private InterstitialAd interstitialAd;
    InterstitialAdListener interstitialAdListener;
    /**
     * Builds a new interstitial on each call. The other callbacks are empty, so a load error only
     * leaves isAdLoaded() false, and clicks then go on without an ad.
     */
    private void loadAd() {
        interstitialAd=new InterstitialAd(mContext,mContext.getString(R.string.fbinterstitialad));
        interstitialAdListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismissal means that after an ad is shown and closed, a new one
                // starts loading for the next click.
                loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


    }

    /**
     * Writes share=false once at construction, before any click can write it.
     */
    private void init()
    {
         editor=mContext.getSharedPreferences("GARVANIA",Context.MODE_PRIVATE).edit();
        editor.putBoolean("share",false);
        editor.commit();

    }

    /*get the position no for load local fb ad */
    @Override
    public int getItemViewType(int position) {
        // Every tenth row after the first (10, 20, 30, ...) is a native ad row. Ad rows come in
        // between the videos: getItemCount adds them and onBindViewHolder skips them in videoItems.
        return position != 0 && position % 10 == 0 ? NATIVE_AD_VIEW_TYPE : DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        switch(viewType) {
            case NATIVE_AD_VIEW_TYPE:
                view = mLayoutInflater.inflate(R.layout.fb_native_ad, parent, false);
                return new NativeAdViewHolder(view);

            default:
            case DEFAULT_VIEW_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_video, parent, false);
                return new ViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int row) {

        // Ad holders need no binding here, because each one loads its ad in its constructor.
        if (!(viewHolder instanceof SerachGridViewAdapterVideo.ViewHolder)){
            return;
        }
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The index in videoItems: the row less the ad rows above it.
        final int position = row - row / 10;

        // The counts come as strings that must parse as int. prettyCount then shortens them, so
        // "1534" shows as 1.5k view.
        holder.txtView.setText(prettyCount(Integer.parseInt(videoItems.get(position).getView()))+" view");
        holder.txtDownloads.setText(prettyCount(Integer.parseInt(videoItems.get(position).getDownload())));
        holder.txtShare.setText(prettyCount(Integer.parseInt(videoItems.get(position).getShare())));

        holder.txtName.setText(videoItems.get(position).getVideoName());

        // Glide loads the thumbnail into the card; with(mContext) ties the request to that
        // context's lifecycle.
        Glide.with(mContext).load(videoItems.get(position).getThumbnail()).into(holder.imageView);


        /*btn to download video*/
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position was fixed when the card was bound, so the click acts on the video shown
                // at bind time.
                try {

                // Switches the icon to its clicked state; nothing here switches it back.
                holder.btnDownload.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_download_click));
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

                // Permission requests are asynchronous. The click goes on to check the file and
                // enqueue without waiting for the user's answer.
                checkPermission();

                // Target path: the Downloads folder plus the video name with emoji removed, each
                // '#' turned into a space and .mp4 appended. If that file already exists, nothing
                // is downloaded.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                        EmojiRemove.removeEmoji(File.separator + videoItems.get(position).VideoName).replaceAll("#", " ") + ".mp4");

                if (file.exists()) {

                    Toast.makeText(mContext, "Video is already Downloaded.", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(mContext, "Downloading start..", Toast.LENGTH_SHORT).show();

                    // commit() writes synchronously. download() reads "share" back from
                    // preferences right away and keeps it, with the row, under the download's id.
                    editor.putInt("position", position);
                    editor.putBoolean("share", false);
                    editor.commit();

                    download(position);

                }
                }
                catch (Exception e){
                    // Any exception thrown by the steps above ends the click, with its message
                    // shown as a toast.
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                }



            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same icon change as download. The sheet then offers link or file sharing for
                // this row.
                holder.btnShare.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_card_share_click));
                openBottomDialog(position);


            }
        });

        holder.cardViewVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // MainActivity gets the item's fields as extras under these keys. download and
                // share carry the raw count strings, not the shortened text.
                Intent intent=new Intent(mContext, MainActivity.class);
                intent.putExtra("videoname",videoItems.get(position).getVideoName());
                intent.putExtra("videourl",videoItems.get(position).getVideoUrl());
                intent.putExtra("download",videoItems.get(position).getDownload());
                intent.putExtra("share",videoItems.get(position).getShare());
                intent.putExtra("key",videoItems.get(position).getKey());
                intent.putExtra("thumbnail",videoItems.get(position).getThumbnail());
                mContext.startActivity(intent);

            }
        });

    }

    /**
     * True only when an active network exists and reports both available and connected. Otherwise,
     * including when there is no active network, it is false.
     */
    public boolean checkInternetConnection( ) {
        // get Connectivity Manager object to check connection
        ConnectivityManager connectivityManager= (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }else {
            return false;
        }

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /*get the item number of array list*/
    @Override
    public int getItemCount() {
        // Videos plus an ad row after each full block (10 videos, then 9 per block).
        return videoItems.size() + (videoItems.size() - 1) / 9;
    }

    /*method to convert the big no into short format*/

    public String prettyCount(Number number) {
        // value is the digit count minus one, and base is its group of thousands. For 1534, value
        // is 3 and base is 1, so 1534 / 10^3 = 1.534 is formatted as 1.5 plus k; 12345678 gives
        // base 2 and 12.3M.
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // For 0, log10 is negative infinity and the int cast gives Integer.MIN_VALUE. A negative
        // input gives NaN, which casts to 0. Both fail value >= 3 and go to the plain pattern, so
        // 0 prints as 0.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // base < suffix.length keeps the index inside the seven suffixes. Numbers under 1000 take
        // the else branch, so 999 stays 999 and the blank suffix at index 0 is never reached.
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /*Create a Dynamic Link*/
    private void createLink(final int pos){
        // Long dynamic link: link wraps the share page for the video's key, apn is this app's
        // package, st is the title with emoji removed, and si is the thumbnail. Each value is
        // Uri.encode'd so its own ?, & and = characters cannot break the outer query.
        String uri="https://links.example/?"+
                "link="+Uri.encode("https://www.share.example/video.php?video="+videoItems.get(pos).getKey())
                +"&apn="+mContext.getPackageName()
                +"&st="+ Uri.encode(EmojiRemove.removeEmoji(videoItems.get(pos).getVideoName()))
                +"&si="+Uri.encode(videoItems.get(pos).getThumbnail());


        // Shortening runs asynchronously. The progress dialog shown by the share-link click stays
        // up until this listener dismisses it, in either branch.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(uri))//passing a long deep link instead of builder parameters
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if(task.isSuccessful()){
                            progressDialog.dismiss();
                            Uri shortLink=task.getResult().getShortLink();

                            //start activity for share link
                            Intent intent=new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT,shortLink.toString());
                            intent.setType("text/plain");
                            mContext.startActivity(intent);

                            // The share is counted only after a short link was made and the send
                            // intent was started.
                            updateShare(pos);

                        }
                        else{
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "Please Try Again", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    /*Open the bottom dialog sheet*/
    public void openBottomDialog(final int position){


        // A new view and a new sheet are built on each call. The shared fields then point at the
        // latest sheet, which its click handlers dismiss.
        View view= LayoutInflater.from(mContext).inflate(R.layout.bottomsheet_layout,null);

        linearLayoutShareVideo=view.findViewById(R.id.linearShareVideo);
        linearLayoutShareLink=view.findViewById(R.id.linearShareLink);

        bottomSheetDialog=new BottomSheetDialog(mContext);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        /*share link btn*/
        linearLayoutShareLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

                bottomSheetDialog.dismiss();
                // Shown before the asynchronous link request, and dismissed only by createLink's
                // listener.
                progressDialog.show();
                createLink(position);



            }
        });

        /*share video file*/

        linearLayoutShareVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

                bottomSheetDialog.dismiss();
                checkPermission();

                // share=true and the position must be committed before download(). download()
                // copies the flag under the new id, and a true flag makes it show progress and
                // start polling.
                editor.putBoolean("share", true);
                editor.putInt("position", position);
                editor.commit();

                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + EmojiRemove.removeEmoji(videoItems.get(position).VideoName).replaceAll("#", " ") + ".mp4");

                // A file already in Downloads is shared at once, without the download path or its
                // progress dialog.
                if(file.exists()){

                    share(position);

                }
                else{
                    Toast.makeText(mContext, "Sharing Start..", Toast.LENGTH_SHORT).show();

                    download(position);


               }
            }
        });

    }

    /*ask the permission to read and write*/
    public void checkPermission(){

        // The context must be an Activity, since it is cast for each request. Each missing
        // permission gets its own request, and this method returns without the results.
        if (ContextCompat.checkSelfPermission(mContext,permissions[0]) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{permissions[0]}, 1);

        }

        if (ContextCompat.checkSelfPermission(mContext,permissions[1]) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{permissions[1]}, 2);

        }

    }

    /*share the video*/
    public void share(int position){

        // -1 is the default when no row was stored under a download id, so nothing is shared then.
        if(position!=-1) {



            // Named as download() names it, and shared through the app's FileProvider.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + EmojiRemove.removeEmoji(videoItems.get(position).VideoName).replaceAll("#", " ") + ".mp4";
            Intent share = new Intent(Intent.ACTION_SEND);

            share.putExtra(Intent.EXTRA_TEXT, "For more video download BGM BINGO : https://play.google.com/store/apps/details?id=com.garvania.garvania");
            // The file goes out as a content URI from the FileProvider whose authority is the
            // package name plus .fileprovider. getUriForFile throws if no provider is declared for
            // that authority, and the read grant lets the receiving app open the URI.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(path)));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            share.setType("video/mp4");
            mContext.startActivity(share);

            // The share is counted as soon as the intent is started, whatever the user then does
            // with it.
            updateShare(position);
        }

    }

    /*Update the share in server*/
    public void updateShare(final int position){

        // A -1 position sends nothing. Otherwise the POST body is hand-built JSON with the video
        // key, the device's ANDROID_ID as DeviceToken, and Type Share; updateDownload sends the
        // same shape with Type Download.
        if(position!=-1) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/App/Class/DownloadVideo.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // After the server answers, the plain position key is reset to -1. The
                    // per-download keys written by download() are left as they are.
                    editor.putInt("position", -1);
                    editor.commit();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    String body = "{\"APISECRET\":\"YOUR_API_SECRET\",\"VideoId\":\"" + videoItems.get(position).getKey() + "\",\"DeviceToken\":\"" + Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "\",\"Type\":\"Share\"}";
                    return body.getBytes();
                }
            };

            // The queue is built on first use and then kept for all later reports.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(mContext);
            }
            requestQueue.add(stringRequest);
        }
    }

    /*update the download in server*/
    private void updateDownload(final int pos) {

        // The receiver passes the position stored under the finished download's id, which is -1
        // when none was stored, and then nothing is sent.
        if(pos!=-1) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/App/Class/DownloadVideo.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    editor.putInt("position", -1);
                    editor.commit();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    String body = "{\"APISECRET\":\"YOUR_API_SECRET\",\"VideoId\":\"" + videoItems.get(pos).getKey() + "\",\"DeviceToken\":\"" + Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "\",\"Type\":\"Download\"}";
                    return body.getBytes();
                }
            };

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(mContext);
            }
            requestQueue.add(stringRequest);
        }

    }

    /*Download the video to mobile*/
    public void download(final int position){

            // The request comes from the item's URL. The notification title is the raw name, while
            // the file name has emoji removed and '#' replaced by spaces.
            request = new DownloadManager.Request(Uri.parse(videoItems.get(position).VideoUrl));
            request.setDescription("Downloading..");

            // The download may run over both Wi-Fi and mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(videoItems.get(position).VideoName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                // Turns on media scanning, and a notification that stays after the download
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, EmojiRemove.removeEmoji(videoItems.get(position).VideoName).replaceAll("#", " ") + ".mp4");
            manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

            // enqueue returns the id that the completion broadcast carries. The field keeps only
            // the latest one, which is the one startDownload() polls.
            id = manager.enqueue(request);
            // Kept per download, as later clicks overwrite "position" and "share".
            editor.putInt("position" + id, position);
            editor.putBoolean("share" + id, mContext.getSharedPreferences("GARVANIA",Context.MODE_PRIVATE).getBoolean("share",false));
            editor.commit();

        // In this file only the share-file click leaves share=true before calling download(), so
        // only that path shows the dialog and starts polling.
        if(mContext.getSharedPreferences("GARVANIA",Context.MODE_PRIVATE).getBoolean("share",false)){

            startDownload();

        }

            // Registered once. It answers any DOWNLOAD_COMPLETE broadcast and looks up the
            // finished id itself.
            if (!receiverRegistered) {
                mContext.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                receiverRegistered = true;
            }

    }

    public void startDownload() {
        // The dialog is shown before the thread starts. The receiver dismisses it on success or
        // failure.
        progressDialog.show();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Runs on the UI thread each tick. It queries the latest id and writes the
                // percentage into the dialog: 2,500,000 of 10,000,000 bytes gives 25%.
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor c = manager.query(query);

                if (c.moveToFirst()) {
                    int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int downloadedIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);


                    long size = c.getInt(sizeIndex);
                    long downloaded = c.getInt(downloadedIndex);
                    // DownloadManager reports a total size of -1 until it is known, and the
                    // message is left unchanged then.
                    if (size != -1) {
                        double progress = downloaded * 100.0 / size;
                        progressDialog.setMessage("Sharing.." + (int) progress + "%");
                    }

                }
                c.close();

            }
        };
        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Ticks every 500 ms. An interrupt from the receiver either ends sleep with
                    // the exception caught below or is seen by this check; either way the loop
                    // ends.
                    while (!isInterrupted()) {
                        Thread.sleep(500);
                        // The cast requires the context to be FirstActivity. runOnUiThread is
                        // needed because the dialog may be touched only on the UI thread.
                        if (mContext == null) {
                            return;
                        }
                        ((FirstActivity) mContext).runOnUiThread(runnable);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is absent. A query for an unknown id returns no row and goes to
            // the failure branch below.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);


            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // The status picks the branch. A status that is neither successful nor failed
                // passes through with no action except closing the cursor.
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                    // Dismissed for both paths here, so a plain download ends with just the toast.
                    progressDialog.dismiss();
                    download=true;

                    // The row and the share choice are the ones download() kept under downloadId.
                    updateDownload(mContext.getSharedPreferences("GARVANIA",Context.MODE_PRIVATE).getInt("position" + downloadId,-1));

                    /*check if share from any location if yes then we are share the file*/
                    if (mContext.getSharedPreferences("GARVANIA", Context.MODE_PRIVATE).getBoolean("share" + downloadId, false)) {
                        // Stops the 500 ms polling loop from startDownload(). Only the share path
                        // starts that loop.
                        thread.interrupt();
                        progressDialog.dismiss();
                        // Shares the row kept under this id, which may differ from the position
                        // that later clicks stored under the plain key.
                        share(mContext.getSharedPreferences("GARVANIA", Context.MODE_PRIVATE).getInt("position" + downloadId, -1));
                    } else {
                        Toast.makeText(context,"Download Complete", Toast.LENGTH_SHORT).show();
                    }


                } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {

                    // Null check, because a plain download never starts the polling thread.
                    if (thread != null) {
                        thread.interrupt();
                    }
                    download=false;
                    progressDialog.dismiss();
                    Toast.makeText(context,"Download Failed", Toast.LENGTH_SHORT).show();

                }
            }else {
                // A missing row for this id is handled the same way as a failed download.
                if (thread != null) {
                    thread.interrupt();
                }
                download=false;
                progressDialog.dismiss();
                Toast.makeText(context,"Download Failed", Toast.LENGTH_SHORT).show();

            }
            // Reached on every branch, so the cursor is always closed.
            c.close();

        }
    };



    /*views of video*/

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView txtName,txtDownloads,txtShare,txtView;
        ImageView imageView,btnDownload,btnShare;
        CardView cardViewVideo;


        /**
         * Looks up each view once, so bind only sets values and listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            txtName=itemView.findViewById(R.id.txtVideoTitle);
            txtDownloads=itemView.findViewById(R.id.txtDownloads);
            txtShare=itemView.findViewById(R.id.txtShare);
            txtView=itemView.findViewById(R.id.txtVideoview);
            imageView=itemView.findViewById(R.id.videoThumbnail);
            btnDownload=itemView.findViewById(R.id.btnDownload);
            btnShare=itemView.findViewById(R.id.btnShare);
            cardViewVideo=itemView.findViewById(R.id.cardViewVideo);

        }
    }


    /*views of ad*/
    public class NativeAdViewHolder extends RecyclerView.ViewHolder{

        /**
         * The ad is requested when the holder is created, not when it is bound. A recycled ad row
         * keeps what it already has, and new loads start only as new ad holders are made.
         */
        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeAd= new NativeAd(mContext, mContext.getString(R.string.fbnativead));
            nativeAdListener= new NativeAdListener() {
               @Override
               public void onMediaDownloaded(Ad ad) {

               }

               @Override
               public void onError(Ad ad, AdError adError) {

               }

               @Override
               public void onAdLoaded(Ad ad) {
                   // The adapter-wide nativeAd may already belong to a newer holder. An ad that no
                   // longer matches is dropped, and this holder then stays empty.
                   if (nativeAd == null || nativeAd != ad) {
                       return;

                   }

                   inflateAd(nativeAd);
               }

               @Override
               public void onAdClicked(Ad ad) {

               }

               @Override
               public void onLoggingImpression(Ad ad) {

               }
           };

           nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }

        /*show the ad to user*/
        private void inflateAd(NativeAd nativeAd) {
            // Clears any earlier registration before the views are registered again below.
            nativeAd.unregisterView();


// Add the Ad view into the ad container.
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(mContext);
// Inflate the Ad view.
            adView = (ConstraintLayout) inflater.inflate(R.layout.fb_native_ad_layout, nativeAdLayout, false);
            // The inflated layout is added to the container, and adView then serves the field
            // lookups that follow.
            nativeAdLayout.addView(adView);

// Add the AdChoices view.
            LinearLayout adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            // The container is cleared first, so repeated inflation leaves a single AdChoices view
            // at index 0.
            AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);


// Set the Text.
            MediaView nativeAdIconView;
            TextView nativeAdTitle;
            MediaView nativeAdMedia;
            TextView nativeAdSocialContext;
            TextView nativeAdBody;

            nativeAdIconView = adView.findViewById(R.id.native_ad_icon);

            nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            // Filling: the title gets the advertiser name, the sponsored-label view gets the body
            // text, and the call-to-action view gets the call-to-action text.
            nativeAdSocialContext = adView.findViewById(R.id.native_ad_sponsored_label);
            nativeAdBody = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());

            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdBody.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdBody.setText(nativeAd.getAdCallToAction());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // Only the title and call-to-action views take clicks. The media and icon views are
            // passed separately for the library to fill.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);

// Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIconView,
                    clickableViews);
        }
    }

}
