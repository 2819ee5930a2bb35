/*
 * Shows a chat conversation in a RecyclerView, one row per ConversationModel in the list given to
 * the constructor. onCreateViewHolder inflates chat_layout and the holder caches its views once.
 * onBindViewHolder reads the message type and fills the sender side for "driver" or the receiver
 * side for "admin", hiding the other container. Avatars load through Picasso: driver rows use the
 * image URL stored in app preferences, and admin rows use the URL carried by the message.
 */
package jalnelix.com.cascadeApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jalnelix.com.cascadeApp.R;
import jalnelix.com.cascadeApp.model.ConversationModel;
import jalnelix.com.cascadeApp.utils.App;

/**
 * Binds chat messages to rows. Each row layout holds both a sender side and a receiver side, and
 * the message type picks which side this bind fills in and hides the other, as rows are reused.
 */
public class Chat_adapter extends RecyclerView.Adapter<Chat_adapter.ChatViewHolder> {
    Context context;
    List<ConversationModel> messageDetails;

    public Chat_adapter(Context context, List<ConversationModel> messageDetails) {
        this.context = context;
        this.messageDetails = messageDetails;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        // The type match ignores case, so "Driver" or "DRIVER" also take this branch, and getType
        // must not return null. A type that is neither driver nor admin changes nothing, so a
        // reused row keeps what its last bind set.
        if (messageDetails.get(position).getType().equalsIgnoreCase("driver")) {
            holder.sender_msg.setText(messageDetails.get(position).getMessage());
            holder.sender_time.setText(messageDetails.get(position).getTime());
            // Both containers' visibility is set on every bind because a reused row may last have
            // shown the other side.
            holder.senderMsg.setVisibility(View.VISIBLE);
            holder.recieverkMsg.setVisibility(View.GONE);
            holder.sender_time.setVisibility(View.VISIBLE);
            holder.chat_img.setVisibility(View.VISIBLE);
            // Every driver row loads the same avatar, the one held in preferences rather than one
            // on the message. An empty URL skips the load and leaves the view as it is. Picasso
            // shows ic_user_dummy while loading and again if loading fails.
            if (!App.getAppPreference().getDriverImage().equalsIgnoreCase("")) {
                Picasso.with(context).load(App.getAppPreference().getDriverImage())
                        .placeholder(R.drawable.ic_user_dummy).error(R.drawable.ic_user_dummy)
                        .into(holder.chat_img);
            }
        } else if (messageDetails.get(position).getType().equalsIgnoreCase("admin")) {
            // Type "admin" fills the receiver side, and its image URL comes from the message
            // itself; an empty one skips Picasso.
            holder.reciever_msg.setText(messageDetails.get(position).getMessage());
            holder.reciever_time.setText(messageDetails.get(position).getTime());
            holder.recieverkMsg.setVisibility(View.VISIBLE);
            holder.senderMsg.setVisibility(View.GONE);
            holder.reciever_time.setVisibility(View.VISIBLE);
            holder.reciever_img.setVisibility(View.VISIBLE);
            if (!messageDetails.get(position).getImage().equalsIgnoreCase("")) {
                Picasso.with(context).load(messageDetails.get(position).getImage())
                        .placeholder(R.drawable.ic_user_dummy).error(R.drawable.ic_user_dummy)
                        .into(holder.reciever_img);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the list passed in, so whoever changes that list must
        // notify the adapter.
        return messageDetails.size();
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView reciever_msg, reciever_time, sender_msg, sender_time;
        LinearLayout senderMsg, recieverkMsg;
        CircleImageView chat_img, reciever_img;
        /**
         * Looks up all eight views once per inflated row, so binds don't repeat findViewById.
         */
        ChatViewHolder(View itemView) {
            super(itemView);
            reciever_msg = itemView.findViewById(R.id.reciever_msg);
            reciever_time = itemView.findViewById(R.id.reciever_time);
            sender_msg = itemView.findViewById(R.id.sender_msg);
            sender_time = itemView.findViewById(R.id.sender_time);
            senderMsg = itemView.findViewById(R.id.senderMsg);
            recieverkMsg = itemView.findViewById(R.id.recieverkMsg);
            chat_img = itemView.findViewById(R.id.chat_img);
            reciever_img = itemView.findViewById(R.id.reciever_img);
        }
    }
}
