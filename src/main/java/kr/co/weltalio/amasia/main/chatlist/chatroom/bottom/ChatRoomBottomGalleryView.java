/*
 * Horizontal strip of device images for picking photos, with a button that opens GalleryActivity
 * for a fuller choice. At construction, init binds the layout and loads every MediaStore image
 * path into imagePaths, with a parallel selectionOrders array of the same length. Item clicks in
 * ImageAdapter update that array, redraw the affected cells and pass the selected paths, in
 * selection order, to the BottomGalleryListener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.weltalio.amasia.common.gallery.GalleryActivity;

public class ChatRoomBottomGalleryView extends RelativeLayout{

	@BindView(R.id.recyclerview)
	RecyclerView recyclerView;
	/**
	 * This caps selections, is enforced on item clicks and is passed to GalleryActivity; it stays
	 * 10 until setMaxCount changes it.
	 */
	private int maxCount = 10;
	// per image: 1-based selection order, 0 when not selected
	private int[] selectionOrders;

	private BottomGalleryListener listener;
	/**
	 * Raw list of image path strings; index i here matches selectionOrders[i].
	 */
	private ArrayList imagePaths;
	


	public interface BottomGalleryListener{
		/**
		 * Called after every click that changes the selection, including a deselection that leaves
		 * the list empty, with paths sorted by selection order.
		 */
		void onPathsSelected(ArrayList paths);
	}

	public ChatRoomBottomGalleryView(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = li.inflate(R.layout.view_chat_bottom_gallery, this, false);
		addView(itemView);
		ButterKnife.bind(this, itemView);

		imagePaths = getAllShownImagesPath();
		ImageAdapter adapter = new ImageAdapter(); // Create adapter object
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	@OnClick(R.id.open_gallery_btn)
	void openGallery(){
		Intent intent = new Intent(getContext(), GalleryActivity.class);
		// The result goes to the hosting activity's onActivityResult under request code 1003, not
		// to this view, and getContext() must be an Activity for the cast to work.
		intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", this.maxCount);
		((Activity) getContext()).startActivityForResult(intent, 1003);
	}

	private ArrayList<String> getAllShownImagesPath() {
		ArrayList<String> listOfAllImages = new ArrayList<String>();
		Uri uri;
		Cursor cursor;
		int column_index_data;
		String absolutePathOfImage = null;
		uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		String[] projection = { MediaStore.MediaColumns.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

		cursor = getContext().getContentResolver().query(uri, projection, null,
				null, null);

		// DATA holds each image's file path, which bindImage hands to Glide directly.
		column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		while (cursor.moveToNext()) {
			absolutePathOfImage = cursor.getString(column_index_data);

			listOfAllImages.add(absolutePathOfImage);
		}
		cursor.close();
		// Reversing flips the cursor's row order, so the strip shows the last rows first.
		Collections.reverse(listOfAllImages);

		// The array is sized to the path list so both stay index-aligned, and every entry starts
		// unselected.
		selectionOrders = new int[listOfAllImages.size()];

		for(int i=0; i < selectionOrders.length; i++){
			selectionOrders[i] = 0;
		}
		return listOfAllImages;
	}

	/**
	 * Counts the non-zero entries. Because orders stay numbered 1..n without gaps, n is also the
	 * highest order in use.
	 */
	public int getSelectedCounts(){
		int count = 0;

		for(int value : selectionOrders){
			if(value > 0){
				count++;
			}
		}

		return count;
	}

	public ArrayList<String> getSelectedPaths(){
		ArrayList<Integer> orders = new ArrayList<>();
		ArrayList<String> imagePathsSelected = new ArrayList<>();

		// Collects selected paths in strip order, keeping each one's order at the same index of
		// the parallel list.
		for(int i=0; i < selectionOrders.length; i++){
			if(selectionOrders[i] > 0){
				imagePathsSelected.add((String)imagePaths.get(i));
				orders.add(selectionOrders[i]);
			}
		}

		// sort the selected paths by their selection order
		for(int i=0; i< orders.size() - 1; i++){
			// Exchange sort on orders that swaps paths in step. Example: orders 3,1,2 for paths
			// p0,p2,p5 end as 1,2,3 with paths p2,p5,p0.
			for(int s=i+1; s<orders.size(); s++){
				if(orders.get(i) > orders.get(s)){
					int order = orders.get(i);
					orders.set(i, orders.get(s));
					orders.set(s, order);

					String path = imagePathsSelected.get(i);
					imagePathsSelected.set(i, imagePathsSelected.get(s));
					imagePathsSelected.set(s, path);
				}
			}
		}

		return imagePathsSelected;
	}


	public void setMaxCount(int count){
		this.maxCount = count;
	}

	public void setBottomGalleryListener(BottomGalleryListener listener){
		this.listener = listener;
	}

	public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

		@NonNull
		@Override
		public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bottom_gallery, parent, false);
			// One listener is shared by all items, and it finds the clicked item from the view's
			// position rather than from a captured index.
			view.setOnClickListener(itemClickListener);
			return new ImageViewHolder(view); // view holder Class object
		}

		@Override
		public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
			bindImage(holder, position);
		}

		@Override
		public int getItemCount() {
			return imagePaths.size();
		}

		public void bindImage(final ImageViewHolder holder , final int position){
			Glide.with(getContext()).load((String) imagePaths.get(position)).centerCrop().into(holder.imageView);

			// Holders are recycled, so both branches set the overlay and label explicitly to clear
			// what a previous image left behind.
			if(selectionOrders[position] > 0){
				holder.orderTextView.setText(String.valueOf(selectionOrders[position]));
				holder.selectedView.setVisibility(View.VISIBLE);
			}else{
				holder.selectedView.setVisibility(View.INVISIBLE);
				holder.orderTextView.setText(null);
			}
		}

		View.OnClickListener itemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The clicked child's layout position serves as the index into both imagePaths and
				// selectionOrders.
				int position = recyclerView.getChildLayoutPosition(view);

				if(selectionOrders[position] == 0){

					// At the cap the click is ignored: nothing changes and the listener is not
					// called.
					if(getSelectedCounts() >= maxCount){
						// TODO 최대 카운트 알려지느게 좋겠다..
						return;
					}else{
						// A new pick takes the next number. Example: with 2 already chosen, this
						// image gets 3.
						selectionOrders[position] = getSelectedCounts() + 1;
					}

				}else{
					// 1 / 0(deselect) / 2 / 3
					// 이면, 두번째가 deselect 되는 케이스
					// 여태 선택된 사진들 중에 내가 선택해제한 사진 이후의 번호를 부여받은 사진들은 y-1 해야한다.
					for(int i=0; i<selectionOrders.length; i++){
						// Closes the gap left by the removed number. Example: with A=1, B=2 and
						// C=3, deselecting B turns C into 2 and redraws it, then B becomes 0.
						if(selectionOrders[i] > selectionOrders[position]){
							selectionOrders[i] -= 1;
							notifyItemChanged(i);
						}
					}
					selectionOrders[position] = 0;
				}
				notifyItemChanged(position);
				// listener must be set before the first item click that changes the selection.
				listener.onPathsSelected(getSelectedPaths());
			}
		};

		class ImageViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.imageview)
			ImageView imageView;
			@BindView(R.id.selected_view)
			RelativeLayout selectedView;
			@BindView(R.id.order_textview)
			TextView orderTextView;
			public ImageViewHolder(View itemView) {
				super(itemView);
				// Fills the three view fields from the item layout by id.
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
