/*
 * Shows one album's images in a three-column grid and lets the user pick up to maxCount of them in
 * order, then returns the paths in pick order. Once storage permission is confirmed, setupGrid
 * loads the paths and reads the title and limit from the intent. It then sizes selectedOrders to
 * match imagePaths and attaches the adapter. Taps update selectedOrders and the count in the
 * custom action bar, and the send view calls sendResult, which returns getSelectedPaths to the
 * caller.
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

import androidx.annotation.NonNull;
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

import kr.co.weltalio.amasia.util.AMActivity;

import app.model.ScreenName;

public class GalleryDetailActivity extends AMActivity {
  @BindView(R.id.recyclerview) RecyclerView recyclerView;

  /**
   * Image paths in grid order; index i here matches selectedOrders[i] and adapter position i.
   */
  private ArrayList imagePaths;
  /**
   * Nonzero entries hold the pick orders 1..n with no gaps or repeats, where n is the selection
   * count. The click handler keeps this rule, so count + 1 is the next free order.
   */
  private int[] selectedOrders; // 0  :  not selected    else selected
  /**
   * Selection limit read in setupGrid; it defaults to 10 when the extra is absent.
   */
  private int maxCount;

  public class Adapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_detail, parent, false);
      rootView.setOnClickListener(itemClickListener);
      return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindItem((ViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
      return imagePaths.size();
    }

    public void bindItem(ViewHolder holder, int position) {

      RequestBuilder requestBuilder = (RequestBuilder)Glide.with(GalleryDetailActivity.this).load((String)imagePaths.get(position)).centerCrop();
      requestBuilder.into(holder.imageView);

      // A positive value shows the overlay with its pick number; zero hides the overlay and clears
      // the text, so a recycled cell does not keep an old number.
      if (selectedOrders[position] > 0) {
        holder.orderTextView.setText(String.valueOf(selectedOrders[position]));
        holder.selectedView.setVisibility(View.VISIBLE);
      } else {
        holder.selectedView.setVisibility(View.INVISIBLE);
        holder.orderTextView.setText(null);
      }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.imageview) ImageView imageView;
      @BindView(R.id.selected_view) RelativeLayout selectedView;
      @BindView(R.id.order_textview) TextView orderTextView;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int position = recyclerView.getChildLayoutPosition(view);
        if (GalleryDetailActivity.this.selectedOrders[position] == 0) {
          // not selected
          if (GalleryDetailActivity.this.getSelectedCount() >= GalleryDetailActivity.this.maxCount) {
            return;
          }

          // Example: with orders [1,0,2] the count is 2, so tapping index 1 stores 3.
          GalleryDetailActivity.this.selectedOrders[position] = getSelectedCount() + 1;
        } else {
          // selected
          for (int i = 0; i < GalleryDetailActivity.this.selectedOrders.length; i++) {
            if (GalleryDetailActivity.this.selectedOrders[i] > GalleryDetailActivity.this.selectedOrders[position]) {
              GalleryDetailActivity.this.selectedOrders[i] = GalleryDetailActivity.this.selectedOrders[i] - 1;
              notifyItemChanged(i);
            }
          }

          GalleryDetailActivity.this.selectedOrders[position] = 0;
        }

        // Redraws the tapped cell and updates the count/limit label in the action bar.
        notifyItemChanged(position);
        refreshCountTitle();
      }
    };
  }

  private void loadImages() {
    String title = getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE");

    this.imagePaths = new ArrayList();
    Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String[] projection = { MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME };
    Cursor cur = getContentResolver().query(images, projection, null, null, null);
    int idx = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
    int bucketIdx = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

    String path;
    String bucketName;
    while (cur.moveToNext()) {
      // A title equal to the gallery_all string takes every row, which matches the combined entry
      // on the album screen.
      if (getString(R.string.gallery_all).equals(title)) {
        // 전체 앨범
        path = cur.getString(idx);
        this.imagePaths.add(path);
      } else {
        // 특정 앨범명
        bucketName = cur.getString(bucketIdx) != null ? cur.getString(bucketIdx) : "";
        if (bucketName.equals(title)) {
          path = cur.getString(idx);
          this.imagePaths.add(path);
        }
      }
    }

    cur.close();

    // Reverses the cursor order, so the grid shows the rows from last to first.
    Collections.reverse(imagePaths);
  }

  public int getSelectedCount() {
    // Returns 0 before setupGrid allocates the array, which is the case when refreshCountTitle
    // first runs during setup.
    if (this.selectedOrders == null) return 0;
    int result = 0;

    for (int item : this.selectedOrders) {
      if (item > 0) result++;
    }

    return result;
  }

  /**
   * Collects the selected paths in index order, then sorts them by pick order with a pairwise swap
   * sort that moves each path together with its order. Example: orders [2,0,1] give paths [p0,p2]
   * with orders [2,1], and one swap turns them into [p2,p0].
   */
  public ArrayList getSelectedPaths() {
    ArrayList<Integer> tempSelectedOrders = new ArrayList();
    ArrayList<String> result = new ArrayList();
    if (this.selectedOrders == null) return result;

    for (int i = 0; i < this.selectedOrders.length; i++) {
      if (this.selectedOrders[i] > 0) {
        result.add((String)this.imagePaths.get(i));
        tempSelectedOrders.add(this.selectedOrders[i]);
      }
    }

    int swap;
    String path;
    for (int i = 0; i < tempSelectedOrders.size() - 1; i++) {
      for (int j = i + 1; j < tempSelectedOrders.size(); j++) {
        if (tempSelectedOrders.get(i) > tempSelectedOrders.get(j)) {
          swap = tempSelectedOrders.get(i);
          tempSelectedOrders.set(i, tempSelectedOrders.get(j));
          tempSelectedOrders.set(j, swap);

          path = result.get(i);
          result.set(i, result.get(j));
          result.set(j, path);
        }
      }
    }

    return result;
  }

  private void setTitleButton(String title) {
    // Relies on the custom action bar view installed in onCreate, which holds both the back button
    // and the count label.
    View v = getSupportActionBar().getCustomView();
    Button backButton = ((Button)v.findViewById(R.id.back_button));
    backButton.setText(title);
  }

  private void refreshCountTitle() {
    // Example: two images selected with a limit of 10 show (2/10).
    String countString = "(" + getSelectedCount() + "/" + this.maxCount + ")";
    View v = getSupportActionBar().getCustomView();
    TextView textView = v.findViewById(R.id.actionbar_count);
    textView.setText(countString);
  }

  private void setupGrid() {
    loadImages();

    String title = getIntent().getStringExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE");
    setTitleButton(title);

    this.maxCount = getIntent().getIntExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 10);
    // Runs before selectedOrders exists, so the label starts at zero selected.
    refreshCountTitle();

    // Must be sized from imagePaths before the adapter is set, because bindItem and the click
    // handler index it by position.
    this.selectedOrders = new int[this.imagePaths.size()];
    for (int i = 0; i < this.selectedOrders.length; i++) {
      selectedOrders[i] = 0;
    }

    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(new Adapter());
  }

  private void checkStoragePermission() {
    if (Build.VERSION.SDK_INT >= 33) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES },
                0);
      } else {
        setupGrid();
      }
    } else {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                0);
      } else {
        setupGrid();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_detail);
    // The custom action bar is installed before the permission check because setupGrid may run at
    // once and reads its views. The listener passed here finishes without setting a result.
    setCustomActionBar(R.layout.actionbar_gallery_detail, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    checkStoragePermission();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Any denial closes the screen with a toast; an empty result array leaves the grid unbuilt.
    if (grantResults.length > 0) {
      for (int item : grantResults) {
        if (item != PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
          finish();
          return;
        }
      }

      setupGrid();
    }
  }

  @OnClick(R.id.send) void sendResult() {
    // Paths come back ordered by pick, not by grid position, and the list is empty when nothing
    // was chosen.
    ArrayList filePaths = getSelectedPaths();

    Intent intent = new Intent();
    intent.putExtra("INTENT_ALBUM_IMG_LIST", filePaths);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ScreenTracker.INSTANCE.logScreenView(ScreenName.GALLERY_DETAIL);
  }
}
