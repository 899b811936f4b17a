package chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

/**
 * A chat room row. The subclass's annotated fields are bound from the row view on creation.
 */
public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract View getNameView();

    public abstract View getProfileView();

    public abstract View getTimeView();

    public abstract void bind(MessageModel message, UserModel user);
}
