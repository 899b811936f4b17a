/*
 * Shows one photo album as a three-column grid and returns the single image the user picks. Once
 * storage permission is held, setupGrid fills imagePaths from the intent or the media store and
 * attaches the adapter; it is reached from checkStoragePermission or from
 * onRequestPermissionsResult. The adapter and its click listener read and write the activity's
 * imagePaths and selectedPosition, where -1 means nothing is chosen. sendResult returns the chosen
 * path to the caller and closes the screen.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

public class GalleryDetailSingleChoiceActivity extends AMActivity {
    /**
     * Image file paths in display order; the adapter's count and each bound item come from this
     * list, so it must be filled before the adapter is attached.
     */
    private ArrayList imagePaths;
    private int selectedPosition = -1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    // Uses the paths passed in the intent, or else reads the album from the media store.
    private void loadImages() {
        // A non-null path list in this extra takes priority over the media store query, so no
        // album filtering happens in that case.
        ArrayList<String> videoPathsFromIntent = (ArrayList<String>)getIntent().getSerializableExtra("INTENT_DETAIL_GALLERY_ACTIVITY_VIDEOS");
        if(videoPathsFromIntent == null){
            loadImagesFromGallery();
        }
        else{
            copyImageList(videoPathsFromIntent);
        }
    }

    private void loadImagesFromGallery() {
        // The album name doubles as the filter: rows are kept only when their bucket name equals
        // it, unless it equals the gallery_all string, in which case every row is kept; e.g.
        // asking for "Camera" keeps a row whose bucket is "Camera".
        String bucketDisplayName = getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE");

        imagePaths = new ArrayList<String>();
        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

        Cursor imagecursor = getContentResolver().query(uri, projection, null,null,null);

        int dataColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int displayNameColumnIndex = imagecursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

        while(imagecursor.moveToNext()){
            if(getString(R.string.gallery_all).equals(bucketDisplayName)){
                imagePaths.add(imagecursor.getString(dataColumnIndex));
            }
            else{
                String displayName;
                // A missing bucket name becomes an empty name, so equals is never called on null.
                if(imagecursor.getString(displayNameColumnIndex) == null){
                    displayName = "";
                }
                else{
                    displayName = imagecursor.getString(displayNameColumnIndex);
                }
                if(displayName.equals(bucketDisplayName))
                    imagePaths.add(imagecursor.getString(dataColumnIndex));
            }

        }
        imagecursor.close();

        // Newest images first
        Collections.reverse(imagePaths);
    }

    private void copyImageList(List<String> list) {
        // Copies into a new list so imagePaths is an ArrayList owned by this activity, whatever
        // list type was passed in.
        imagePaths = new ArrayList<>();

        for(String imagePath : list){
            imagePaths.add(imagePath);
        }
    }

    private void setActionBarTitle(String title) {
        // Looks up the back button inside the custom action bar view, so that view must already be
        // installed; the album title is shown as the button's text.
        Button backBtn = getSupportActionBar().getCustomView().findViewById(R.id.back_button);
        backBtn.setText(title);
    }

    private void hideActionBarCount() {
        getSupportActionBar().getCustomView().findViewById(R.id.actionbar_count).setVisibility(View.GONE);
    }

    private void setupGrid() {
        // Loading runs first because the adapter created below reads imagePaths for its item
        // count.
        loadImages();

        setActionBarTitle(getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE"));
        hideActionBarCount();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        GalleryDetailSingleChoiceActivity.Adapter adapter = new GalleryDetailSingleChoiceActivity.Adapter();
        recyclerView.setAdapter(adapter);
    }

    private void checkStoragePermission(){
        // Android 13 and later use READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE;
        // either way the grid is built at once when the permission is held, otherwise from
        // onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 0);
            }
            else{
                setupGrid();
            }
        }
        else{
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
            else{
                setupGrid();
            }
        }
    }

    @OnClick
    void sendResult() {
        // With no chosen item nothing is returned and the screen stays open.
        if(selectedPosition == -1) return;

        ArrayList list = getSelectedImages();

        Intent intent = new Intent();
        // The caller receives a list holding exactly one path under this extra, together with
        // RESULT_OK.
        intent.putExtra("INTENT_ALBUM_IMG_LIST", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    public ArrayList getSelectedImages() {
        ArrayList selectedList = new ArrayList();

        selectedList.add(imagePaths.get(selectedPosition));

        return selectedList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);

        setCustomActionBar(R.layout.actionbar_gallery_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When permission is missing the grid is not set up here; the answer to the system dialog
        // decides it later.
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied permission shows a toast and closes the screen; the grid is built only when
        // every result is granted. An empty result array skips both branches, leaving the screen
        // without a grid.
        if(grantResults.length > 0){
            for(int result : grantResults){
                if(result != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }

            setupGrid();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, so returning to this screen counts as another view.
        ScreenTracker.instance.logScreenView(ScreenName.GALLERY_SINGLE_CHOICE);
    }


    public class Adapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GalleryDetailSingleChoiceActivity.Adapter.ViewHolder vh = (GalleryDetailSingleChoiceActivity.Adapter.ViewHolder) holder;

            bindItem(vh, position);
        }

        /**
         * Loads the path at position into the cell with Glide, center-cropped, hides the order
         * label, and shows the selection overlay only on the chosen item.
         */
        public void bindItem(GalleryDetailSingleChoiceActivity.Adapter.ViewHolder holder, int position) {
            ((RequestBuilder) Glide.with(GalleryDetailSingleChoiceActivity.this).load((String) imagePaths.get(position)).centerCrop()).into(holder.imageView);
            holder.orderTextView.setVisibility(View.GONE);
            if(position == selectedPosition){
                holder.selectedView.setVisibility(View.VISIBLE);
            }
            else{
                // INVISIBLE rather than GONE keeps the overlay's space in the layout, and
                // resetting it here clears a highlight left on a recycled holder.
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public GalleryDetailSingleChoiceActivity.Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_detail, parent, false);
            GalleryDetailSingleChoiceActivity.Adapter.ViewHolder vh = new GalleryDetailSingleChoiceActivity.Adapter.ViewHolder(view);
            // One listener instance is shared by every item view; it works out which item was
            // tapped from the view's layout position.
            view.setOnClickListener(clickListener);
            return vh;
        }

        // Moves the single selection to the tapped item and redraws the old and new items.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int childPosition = recyclerView.getChildLayoutPosition(view);

                final int previousSelected = selectedPosition;
                selectedPosition = childPosition;
                notifyItemChanged(childPosition);
                // The old position is refreshed too, so its overlay is hidden; tapping the already
                // selected item notifies it twice and it stays selected.
                notifyItemChanged(previousSelected);
            }
        };

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageview)
            ImageView imageView;
            @BindView(R.id.selected_view)
            RelativeLayout selectedView;
            @BindView(R.id.order_textview)
            TextView orderTextView;
            @BindView(R.id.time_textview)
            TextView timeTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
