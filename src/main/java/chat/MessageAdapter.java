/*
 * Keeps the message rows in one list, oldest first. getItemViewType returns the ordinal of each
 * message's type, and onCreateViewHolder turns that ordinal back into the type to pick a layout.
 * Every layout is reduced to one Holder with a time view and, depending on the type, a text view,
 * an image view, or both. onBindViewHolder switches on the same type, so it touches only the views
 * that the layout set.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ChatMyEmoticonItemBinding;
import app.ui.binding.ChatMyPhotoBinding;
import app.ui.binding.ChatMyTextBinding;
import app.ui.binding.ChatOtherPhotoItemBinding;
import app.ui.binding.ChatOtherVoiceBinding;
import app.ui.binding.ItemChatMyVoice02Binding;
import app.ui.binding.ItemChatOtherEmoticonBinding;
import app.ui.binding.ItemChatOtherTextBinding;
import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.PublishPostModel;

/**
 * Rows of publish posts (MessageModel), oldest first. Older pages are added on top; one click
 * listener serves every row.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private final List<MessageModel> items = new ArrayList<>();
    /**
     * Read when a holder is created, so a listener set later reaches only holders created after
     * that.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MessageModel getItem(int position) {
        // Throws for a position outside 0..getItemCount()-1.
        return items.get(position);
    }

    /** The feed's posts come as PublishPostModel; each becomes the message it reads as. */
    public void prependItems(List<?> list) {
        // Elements that are neither PublishPostModel nor MessageModel fail the cast, and the list
        // stays unchanged because items is modified only after the loop.
        List<MessageModel> messages = new ArrayList<>();
        for (Object item : list) {
            messages.add(item instanceof PublishPostModel ? new MessageModel((PublishPostModel) item) : (MessageModel) item);
        }
        // Older rows go in front: with 20 rows present, 10 prepended rows take positions 0-9 and
        // the old rows move to 10-29. An empty list inserts nothing and notifies zero rows.
        items.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    /**
     * The server has taken a post: the rows are dropped, so that the load that follows starts again
     * from the newest post, the new one included.
     */
    public void markSent() {
        items.clear();
        // Every position is gone, so a full refresh is used instead of a range notification.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type, and onCreateViewHolder decodes it with values()[viewType],
        // so both depend on the enum's current order.
        return items.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Holder holder;
        // The default branch builds the outgoing text layout for the own-text type and for any
        // type without a case of its own.
        switch (MessageModel.MessageType.values()[viewType]) {
            case MY_PHOTO: {
                ChatMyPhotoBinding b = ChatMyPhotoBinding.inflate(inflater, parent, false);
                // Photo and emoticon layouts have no message text, so textView stays null and only
                // imageView is bound.
                holder = new Holder(b.getRoot(), b.timeTextView, null, b.contentPhotoImageView);
                break;
            }
            case YOUR_PHOTO: {
                ChatOtherPhotoItemBinding b = ChatOtherPhotoItemBinding.inflate(inflater, parent, false);
                holder = new Holder(b.getRoot(), b.timeTextView, null, b.contentPhotoImageView);
                break;
            }
            case MY_VOICE: {
                ItemChatMyVoice02Binding b = ItemChatMyVoice02Binding.inflate(inflater, parent, false);
                // Voice layouts fill both views: the text shows the length and the image shows the
                // play state.
                holder = new Holder(b.getRoot(), b.timeTextView, b.playerStateTextView, b.playerStateImageView);
                break;
            }
            case YOUR_VOICE: {
                ChatOtherVoiceBinding b = ChatOtherVoiceBinding.inflate(inflater, parent, false);
                holder = new Holder(b.getRoot(), b.timeTextView, b.playerStateTextView, b.playerStateImageView);
                break;
            }
            case MY_EMOTICON: {
                ChatMyEmoticonItemBinding b = ChatMyEmoticonItemBinding.inflate(inflater, parent, false);
                holder = new Holder(b.getRoot(), b.timeTextView, null, b.contentPhotoImageView);
                break;
            }
            case YOUR_EMOTICON: {
                ItemChatOtherEmoticonBinding b = ItemChatOtherEmoticonBinding.inflate(inflater, parent, false);
                holder = new Holder(b.getRoot(), b.timeTextView, null, b.contentPhotoImageView);
                break;
            }
            case YOUR: {
                ItemChatOtherTextBinding b = ItemChatOtherTextBinding.inflate(inflater, parent, false);
                // Incoming text rows have no image, so imageView stays null.
                holder = new Holder(b.getRoot(), b.timeTextView, b.messageTextView, null);
                break;
            }
            default: {
                ChatMyTextBinding b = ChatMyTextBinding.inflate(inflater, parent, false);
                holder = new Holder(b.getRoot(), b.timeTextView, b.messageTextView, null);
                break;
            }
        }
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageModel item = items.get(position);
        // Every layout has a time view, so this runs for all types before the type-specific part.
        holder.timeView.setText(item.getFormattedCreatedTime());
        switch (item.getType()) {
            case MY_PHOTO:
            case YOUR_PHOTO:
                // For photo rows the message text is the image source Glide loads.
                Glide.with(holder.itemView.getContext()).load(item.getMessage()).into(holder.imageView);
                break;
            case MY_VOICE:
            case YOUR_VOICE:
                // Whole seconds rounded up, as "00:ss".
                holder.textView.setText(String.format("00:%02d", (int) Math.ceil(item.getVoiceTime() / 1000.0)));
                // The selected state marks the icon of the message that is playing; any other
                // status clears it.
                holder.imageView.setSelected(item.getVoiceStatus() == MessageModel.VoiceStatus.PLAYING);
                break;
            case MY_EMOTICON:
            case YOUR_EMOTICON:
                // For emoticons the message holds the emoticon's raw value, which is turned into a
                // bitmap for this context.
                holder.imageView.setImageBitmap(Emoticon.byRawValue(item.getMessage()).getImage(holder.itemView.getContext()));
                break;
            default:
                // Text rows, including every type not listed above, put the message straight into
                // textView.
                holder.textView.setText(item.getMessage());
        }
    }

    /**
     * Holds the views the bind step uses, picked per layout in onCreateViewHolder. Views a layout
     * does not have are null.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView timeView;
        final TextView textView;
        final ImageView imageView;

        Holder(View itemView, TextView timeView, TextView textView, ImageView imageView) {
            super(itemView);
            this.timeView = timeView;
            this.textView = textView;
            this.imageView = imageView;
        }
    }
}
