/*
 * Lets the user edit up to nine profile background images in a three-column grid, then uploads
 * them and saves them to the server. The selectedImages list drives the adapter: cells below its
 * size show an image, the cell at its size shows an active plus button, and later cells show an
 * inactive one. On OK, entries move one at a time from the front of selectedImages to
 * uploadedUrls. Local paths are uploaded first, while entries starting with http are taken as they
 * are. Once the list is empty, the collected URL array is sent to the server. During this chain
 * backupImages holds a copy of the list so that a failure can put it back.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.common.LovetingWhiteHeader;

import java.util.ArrayList;

import app.log.ScreenTracker;
import app.model.ScreenName;

import session.AppSession;

import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.AMSquareRelativeLayout;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * Acts as the click listener for every cell's flag, delete and plus buttons and for views with the
 * ids back_button and ok, and picks the branch by the clicked view's id.
 */
public class ProfileBackgroundImageChangeActivity extends AMActivity implements View.OnClickListener {
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.header)
  LovetingWhiteHeader header;
  private Adapter adapter;
  private Context context;
  /**
   * Current grid contents in display order: the session's saved URLs first, then local paths from
   * the gallery. Index 0 is the cell that shows the flag button.
   */
  private ArrayList selectedImages;
  /**
   * Server URLs collected during one OK chain, in the order their entries were taken from
   * selectedImages.
   */
  private ArrayList uploadedUrls;
  /**
   * Copy of selectedImages taken when an upload chain starts; it is copied back into
   * selectedImages and cleared on failure.
   */
  private ArrayList backupImages;
  /**
   * Also used as the adapter's item count, so the grid always has nine cells.
   */
  private final int maxImageCount = 9;

  /**
   * Opens the details screen with the full list and the tapped cell's index, read from the tag
   * that bindItem sets. The result returns to onActivityResult under request code 1012.
   */
  View.OnClickListener imageClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Class c;
      c = ProfileBackgroundImageDetailsActivity.class;

      Intent intent = new Intent(getBaseContext(), c);
      intent.putStringArrayListExtra("INTENT_IMAGE_ACTIVITY_URLS", selectedImages);
      intent.putExtra("INTENT_IMAGE_ITEM_POSITION", (int) view.getTag(R.id.imageview));
      ProfileBackgroundImageChangeActivity.this.startActivityForResult(intent, 1012);
    }
  };

  /**
   * With nothing selected, the current uploadedUrls list is saved at once, which is an empty array
   * after a failure or on the first OK. Otherwise the list is backed up before the upload chain
   * starts consuming it.
   */
  private void onOkClicked(View v) {
    if (selectedImages.size() == 0) {
      saveBackgroundImages();
    } else {
      backupImages.addAll(selectedImages);
      uploadPendingImages();
    }
  }

  /**
   * The session is updated and the screen closes only on a response. A failure restores the list.
   */
  private void saveBackgroundImages() {
    // Built only from uploadedUrls; by this point the upload chain has emptied selectedImages, or
    // it was empty from the start.
    final JSONArray jsonImages = new JSONArray();
    for (String url : (ArrayList<String>) uploadedUrls) {
      jsonImages.put(url);
    }

    // 배경 영상도 제거한다.
    String bgVideo = "";

    RequestParams params = new RequestParams();
    params.put("bgImages", jsonImages.toString());
    params.put("bgVideo", bgVideo);

    ApiClient.INSTANCE.getApi(this)
        .updateUserInfo(AppSession.getSession().user.getUserId(), params.build())
        .enqueue(new ApiCallback(this) {
      @Override
      public void onResponse(Response response) {
        AppSession.getSession().user.setBgImages(jsonImages.toString());
        finish();
      }

      @Override
      public void onFailure(Throwable t) {
        // uploadedUrls is also emptied, so a retried OK does not send URLs twice.
        hideProgressDialog();
        uploadedUrls.clear();
        selectedImages.clear();
        selectedImages.addAll(backupImages);
        backupImages.clear();
        adapter.notifyDataSetChanged();
        BasicDialogBuilder.createOneBtn(ProfileBackgroundImageChangeActivity.this, getString(R.string.upload_image_fail)).show();
      }
    });
  }

  /**
   * Recursive step that consumes selectedImages from the front and needs a non-empty list, which
   * both callers check first. Example: with [an http URL, a local path], the first call moves the
   * URL to uploadedUrls, the second uploads the path and appends the returned URL, and the
   * now-empty list triggers saveBackgroundImages.
   */
  private void uploadPendingImages() {
    // Entries that are already on the server keep their URL and are not uploaded again.
    if (((String) selectedImages.get(0)).startsWith("http")) {
      uploadedUrls.add(selectedImages.get(0));
      selectedImages.remove(0);
      if (selectedImages.size() > 0) {
        uploadPendingImages();
      } else {
        saveBackgroundImages();
      }
    } else {
      AMFileUploader uploader = new AMFileUploader(this);
      // Each upload starts only from the previous callback, so the order of uploadedUrls matches
      // the grid order.
      uploader.uploadBitmap((String) selectedImages.get(0), "background", new ApiCallback() {
        @Override
        public void onFailure(Throwable t) {
          hideProgressDialog();
          uploadedUrls.clear();
          selectedImages.clear();
          selectedImages.addAll(backupImages);
          backupImages.clear();
          BasicDialogBuilder.createOneBtn(ProfileBackgroundImageChangeActivity.this, getString(R.string.upload_image_fail)).show();
        }

        @Override
        public void onResponse(Response response) {
          AMResponse res = (AMResponse) response.body();
          // A response whose success flag is false is handled like a network failure, so both
          // paths restore the list.
          if (res.success) {
            uploadedUrls.add((String) res.data);
            selectedImages.remove(0);
            if (selectedImages.size() > 0) {
              uploadPendingImages();
            } else {
              saveBackgroundImages();
            }
          } else {
            onFailure(new Throwable("upload image failed"));
          }
        }
      });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without RESULT_OK or without data leaves the list unchanged.
    if (resultCode == RESULT_OK && data != null) {
      if (requestCode == 1003) {
        // Gallery picks are appended after the existing images; the picker was allowed at most
        // maxImageCount minus the current size.
        ArrayList temp = (ArrayList) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
        selectedImages.addAll(temp);

        adapter.notifyDataSetChanged();
      } else if (requestCode == 1012) {
        // The details screen returns either INTENT_IMAGE_ITEM_POSITION, which deletes that index,
        // or INTENT_IMAGE_FLAG_POSITION, which moves an image to the front. 100 is the default
        // that getIntExtra returns when the first extra is absent.
        if (data.getIntExtra("INTENT_IMAGE_ITEM_POSITION", 100) != 100) {
          selectedImages.remove(data.getIntExtra("INTENT_IMAGE_ITEM_POSITION", 100));
          adapter.notifyDataSetChanged();
        } else {
          // Moving an entry to index 0 makes it the flagged first image; for example, flag
          // position 2 in [a, b, c] gives [c, a, b].
          String temp = (String) (selectedImages.get(data.getIntExtra("INTENT_IMAGE_FLAG_POSITION", 100)));
          selectedImages.remove(data.getIntExtra("INTENT_IMAGE_FLAG_POSITION", 100));
          selectedImages.add(0, temp);

          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.back_button) {
      finish();
    } else if (v.getId() == R.id.ok) {
      debugLog("ok");
      if (selectedImages.size() == 0) {
        saveBackgroundImages();
      } else {
        backupImages.addAll(selectedImages);
        uploadPendingImages();
      }
    } else if (v.getId() == R.id.flag_btn) {
      // The button sits two levels below the cell's root view, so its grandparent is the child
      // that the recycler view can map to a layout position.
      View view = (View) v.getParent().getParent();
      int position = recyclerView.getChildLayoutPosition(view);
      debugLog("flag " + position);
    } else if (v.getId() == R.id.delete_btn) {
      View view = (View) v.getParent().getParent();
      int position = recyclerView.getChildLayoutPosition(view);
      debugLog("delete " + position);

      // Removing an image shifts later images up one cell, so every cell from position to the last
      // is rebound. For example, deleting index 1 of four images rebinds cells 1 to 8, and cell 3
      // becomes the active plus button.
      if (selectedImages.size() > 0) {
        selectedImages.remove(position);

        // 해당 이후 전체 업데이트
        for (int i = position; i < maxImageCount; i++) {
          adapter.notifyItemChanged(i);
        }
      }
    } else if (v.getId() == R.id.plus_btn) {
      // The gallery is told how many more images fit; for example, 9 minus 6 selected allows 3.
      if (selectedImages.size() < maxImageCount) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", maxImageCount - selectedImages.size());
        startActivityForResult(intent, 1003);
      } else {
        Toast.makeText(this, getString(R.string.photo_maximum), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    GlobalApplication.getInstance().getComponent().inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_background_image_change);

    header.setTitle(getString(R.string.profile_change_bg_title));
    // The header's text button is the OK action that starts the upload and save.
    header.setTextButton(getString(R.string.ok), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onOkClicked(v);
      }
    });

    uploadedUrls = new ArrayList();
    selectedImages = new ArrayList();
    backupImages = new ArrayList();

    // Starts from the session's saved background URLs; any that begin with http pass through the
    // upload chain without being uploaded.
    String[] temp = AppSession.getSession().user.getBgImages();

    if (temp != null) {
      for (String url : temp) {
        selectedImages.add(url);
      }
    }

    // The adapter's Glide calls use this activity as their context.
    context = this;
    adapter = new Adapter();
    // Three columns over nine cells give a three-by-three grid.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();

    ScreenTracker.INSTANCE.logScreenView(ScreenName.PROFILE_REGISTER_BACKGROUND);
  }

  /**
   * Always reports maxImageCount cells and decides each cell's look from selectedImages at bind
   * time, so any change to that list shows only after a notify call.
   */
  public class Adapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_bg, parent, false);
      view.setOnClickListener(itemClickListener);
      ProfileBackgroundImageChangeActivity.Adapter.ViewHolder viewHolder = new ProfileBackgroundImageChangeActivity.Adapter.ViewHolder(view);
      return viewHolder;
    }

    /**
     * For position p and n images: p < n shows image p, p == n shows the active plus button, and p
     * > n shows the grey one. With n = 0 the flag is hidden in every cell and cell 0 holds the
     * active plus button.
     */
    public void bindItem(ViewHolder holder, int position) {
      if (position == 0 && selectedImages.size() > 0) {
        holder.flagBtn.setVisibility(View.VISIBLE);
      } else {
        holder.flagBtn.setVisibility(View.INVISIBLE);
      }

      if (position < selectedImages.size()) {
        holder.addedLayout.setVisibility(View.VISIBLE);
        holder.emptyLayout.setVisibility(View.GONE);
        holder.imageView.setOnClickListener(imageClickListener);
        // The index is set again on every bind because holders are reused for different cells.
        holder.imageView.setTag(R.id.imageview, position);
        Glide
                .with(context)
                .load((String) selectedImages.get(position))
                .into(holder.imageView);
      } else {
        // Only the first empty cell gets a click listener, so images can only be added after the
        // last one.
        holder.updatePlusButton(position == selectedImages.size());
        holder.addedLayout.setVisibility(View.GONE);
        holder.emptyLayout.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((ProfileBackgroundImageChangeActivity.Adapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
      return maxImageCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.empty_layout)
      AMSquareRelativeLayout emptyLayout;
      @BindView(R.id.added_layout)
      AMSquareRelativeLayout addedLayout;
      @BindView(R.id.plus_btn)
      ImageButton plusBtn;
      @BindView(R.id.flag_btn)
      ImageButton flagBtn;
      @BindView(R.id.delete_btn)
      ImageButton deleteBtn;
      @BindView(R.id.imageview)
      ImageView imageView;
      @BindDrawable(R.drawable.selector_bgalbum_plus_b)
      Drawable plusB;
      @BindDrawable(R.drawable.selector_bgalbum_plus_g)
      Drawable plusG;

      public ViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The activity's onClick tells these buttons apart by id and finds the cell from the view
        // tree.
        flagBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
        deleteBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
      }

      /**
       * isFirst is true only for the cell right after the last image. The grey branch also drops
       * any listener left by an earlier bind of a reused holder.
       */
      public void updatePlusButton(boolean isFirst) {
        if (isFirst) {
          plusBtn.setImageDrawable(plusB);
          plusBtn.setOnClickListener(ProfileBackgroundImageChangeActivity.this);
        } else {
          plusBtn.setImageDrawable(plusG);
          plusBtn.setOnClickListener(null);
        }
      }
    }

    /**
     * Attached to every cell's root in onCreateViewHolder; it rebinds the tapped cell at its
     * current layout position.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final int pos = recyclerView.getChildLayoutPosition(v);
        notifyItemChanged(pos);
      }
    };
  }
}
