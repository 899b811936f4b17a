/*
 * Shows the device's images grouped into albums and passes the user's pick back to the caller.
 * Once storage permission is confirmed, queryAlbums reads every image path and bucket name from
 * MediaStore into albumMap. loadAlbums then turns each key into an AlbumItem in the same index
 * order, and the adapter renders those items as rows. Tapping a row opens a single-choice or
 * multi-choice detail screen for that album, and onActivityResult returns the picked paths as this
 * activity's own result.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.honey.yeobo.R;

import app.log.ScreenTracker;

import java.util.ArrayList;

import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSortedMap;

import app.model.ScreenName;

public class GalleryActivity extends AMActivity {

  @BindView(R.id.recyclerview) RecyclerView recyclerView;

  /**
   * Row data in albumMap key order; it stays null until initList runs, which is why the adapter is
   * only created there.
   */
  private ArrayList albums;
  /**
   * Largest number of images the caller allows; the value 1 selects the single-choice detail
   * screen. It stays 10 when the intent omits the extra.
   */
  private int maxCount = 10;
  /**
   * Album name mapped to image paths, plus a combined entry under the gallery_all string that
   * receives every image.
   */
  private AMSortedMap albumMap;

  /**
   * Display data for one album row: the first path in its list as the thumbnail, the album name,
   * and the list size.
   */
  public class AlbumItem {
    String thumbPath;
    String albumName;
    int imageCount;
  }

  public class Adapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_album, parent, false);
      rootView.setOnClickListener(itemClickListener);
      return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindAlbum((ViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
      return GalleryActivity.this.albums.size();
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The row position indexes both albums and albumMap, because loadAlbums builds albums in
        // key index order.
        int position = recyclerView.getChildLayoutPosition(view);

        Intent intent;

        if (maxCount == 1) {
          intent = new Intent(GalleryActivity.this, GalleryDetailSingleChoiceActivity.class);
        } else {
          intent = new Intent(GalleryActivity.this, GalleryDetailActivity.class);
        }

        // The detail screen queries MediaStore again and filters by this title, so the key must be
        // passed exactly as stored.
        intent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE", (String)GalleryActivity.this.albumMap.getKey(position));
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxCount);
        // Request code 1002 is matched in onActivityResult so that the selection can be passed on.
        startActivityForResult(intent, 1002);
      }
    };

    public void bindAlbum(ViewHolder holder, int position) {
      AlbumItem albumItem = (AlbumItem)GalleryActivity.this.albums.get(position);

      RequestBuilder requestBuilder = (RequestBuilder)Glide.with(GalleryActivity.this).load(albumItem.thumbPath).centerCrop();
      requestBuilder.into(holder.thumbImageView);

      holder.albumNameTextView.setText(albumItem.albumName);
      holder.countTextView.setText(String.valueOf(albumItem.imageCount));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.thumb_imageview) ImageView thumbImageView;
      @BindView(R.id.album_textview) TextView albumNameTextView;
      @BindView(R.id.count_textview) TextView countTextView;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }

  private void loadAlbums() {
    this.albums = new ArrayList();

    AlbumItem albumItem;
    for (int i = 0; i < this.albumMap.keySize(); i++) {
      albumItem = new AlbumItem();
      albumItem.albumName = (String)this.albumMap.getKey(i);
      albumItem.imageCount = this.albumMap.getValuesByIndex(i).size();
      // The thumbnail is the first path of the list as it stands after queryAlbums has called
      // reversValues on the map.
      albumItem.thumbPath = (String)this.albumMap.getValuesByIndex(i).get(0);
      this.albums.add(albumItem);
    }
  }

  private void queryAlbums() {
    this.albumMap = new AMSortedMap<>();
    Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String[] projection = { MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
    Cursor cur = getContentResolver().query(images, projection, null, null, null);
    int columIndex = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
    int bucketColumIndex = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

    String imagePath;
    String bucketName;
    while (cur.moveToNext()) {
      imagePath = cur.getString(columIndex);
      // Every image is also stored under the gallery_all label, so that key collects all paths
      // alongside the per-bucket keys.
      this.albumMap.put(getString(R.string.gallery_all), imagePath);

      bucketName = cur.getString(bucketColumIndex);
      this.albumMap.put(bucketName, imagePath);
    }

    cur.close();
    this.albumMap.reversValues();
  }

  private void initList() {
    queryAlbums();
    loadAlbums();

    // Read after loading but before the adapter is set; the click handler reads maxCount only when
    // a row is tapped.
    this.maxCount = getIntent().getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", this.maxCount);
    recyclerView.setAdapter(new Adapter());
  }

  private void checkStoragePermission() {
    // API 33 and above gate image reads on READ_MEDIA_IMAGES, while older levels request
    // WRITE_EXTERNAL_STORAGE. If permission is already granted the list is built at once;
    // otherwise onRequestPermissionsResult builds it.
    if (Build.VERSION.SDK_INT >= 33) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES },
                0);
      } else {
        initList();
      }
    } else {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },
                0);
      } else {
        initList();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a confirmed result from the detail screen closes this screen; cancelling there leaves
    // the album list open.
    if (requestCode == 1002 && resultCode == RESULT_OK) {
      if (data != null) {
        ArrayList addedPath = (ArrayList)data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");

        Intent intent = new Intent();
        intent.putExtra("INTENT_ALBUM_IMG_LIST", addedPath);
        setResult(RESULT_OK, intent);
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);
    setBackButtonActionBar(R.string.gallery_title);

    checkStoragePermission();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // An empty grantResults, as when the request is interrupted, builds nothing and leaves the
    // screen without an adapter.
    if (grantResults.length > 0) {
      for (int item : grantResults) {
        // Any denied entry shows a toast and closes the screen before the list is built.
        if (item != PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
          finish();
          return;
        }
      }

      initList();
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    ScreenTracker.INSTANCE.logScreenView(ScreenName.GALLERY);
  }
}
