/*
 * Turns a friend list into an alphabetic contact list with letter headers. The constructor runs
 * handleContact once. It converts each name to pinyin, sorts the keys, and builds resultList from
 * header rows and contact rows, each tagged with an ITEM_TYPE ordinal. getItemViewType reads that
 * tag so onCreateViewHolder can pick the matching layout, and getScrollPosition maps a letter to
 * its header row. Taps go to the listener together with resultList.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;
import com.li.newhuangjinbo.mvp.ui.sidebar.Contact;
import com.li.newhuangjinbo.mvp.ui.sidebar.ContactComparator;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MineFriendBean.DataBean> list;

    /**
     * Must be set through setOnItemClickListener before any contact row is tapped, because the
     * click handler calls it directly.
     */
    MineFriendAdapter.OnItemClickListener itemClickListener;
    private List<Contact> resultList;
    private List<String> nameList;
    private List<String> characterList;
    /**
     * Holds one pinyin key per friend, so its size equals list's size; handleContact relies on
     * this when it uses this size to index list.
     */
    private List<String> mContactList;

    public MineFriendAdapter(Context context, List<MineFriendBean.DataBean> list, List<String> nameList) {
        this.context = context;
        this.list = list;
        this.nameList=nameList;
        handleContact();
        Log.e("7987879", "MineFriendAdapter: "+list.size());
    }

    /**
     * Runs once from the constructor, so later changes to the friend list are not reflected in
     * resultList.
     */
    private void handleContact() {
        mContactList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String pinyin = Utils.getPingYin(list.get(i).getName());
            // When two names share a pinyin key, the map keeps the later name while mContactList
            // still holds the key twice.
            map.put(pinyin, list.get(i).getName());
            mContactList.add(pinyin);
        }
        Collections.sort(mContactList, new ContactComparator());
        resultList = new ArrayList<>();
        characterList = new ArrayList<>();
        for (int i = 0; i < mContactList.size(); i++) {
            String name = mContactList.get(i);
            // Skips a key already seen earlier in the sorted list, so each distinct key is
            // expanded only once; the scan below then adds a row for every friend whose name
            // matches, so friends with identical names each still get a row.
            if (mContactList.subList(0, i).contains(name)) {
                continue;
            }
            // The initial is the key's first character, upper-cased with the English locale; e.g.
            // a key starting with z gives Z.
            String character = ("" + name.charAt(0)).toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(character)) {
                // For a one-character string, hashCode equals the character code, so this tests
                // for A to Z; any other initial, such as the 1 in a key starting with 1, goes
                // under one shared # header that is added only once.
                if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
                    characterList.add(character);
                    Contact characterName = new Contact();
                    characterName.setmName(character);
                    characterName.setmType(ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal());
                    resultList.add(characterName);
                } else if (!characterList.contains("#")) {
                    characterList.add("#");
                    Contact other = new Contact();
                    other.setmName("#");
                    other.setmType(ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal());
                    resultList.add(other);
                }
            }

            // Contact rows copy the name, head image, signature and user id from the matching
            // friend, and are appended right after any header just added for a new initial.
            for (int j = 0; j < mContactList.size(); j++) {
                if (list.get(j).getName().equals(map.get(name))) {
                    Contact contant = new Contact();
                    contant.setmName(map.get(name));
                    contant.setImage(list.get(j).getHeaderImage());
                    contant.setSign(list.get(j).getSignature());
                    contant.setUserId(list.get(j).getUserId());
                    contant.setmType(ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal());
                    resultList.add(contant);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the header ordinal gets the contact layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.mine_friend_item_character, parent, false);
            return new CharacterHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.mine_friend_item, parent, false);
            return new ContactHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).character.setText(resultList.get(position).getmName());
        } else if (holder instanceof ContactHolder) {
            ContactHolder holder1=(ContactHolder) holder;
            ((ContactHolder) holder).mineFriendItemName.setText(resultList.get(position).getmName());
            // Clears the image when a contact has none, so a recycled holder does not keep showing
            // the previous contact's avatar.
            if(!TextUtils.isEmpty(resultList.get(position).getImage())){
                ImageLoader.loadCircleImage(resultList.get(position).getImage(),holder1.mineFriendItemImg);
            }else{
                holder1.mineFriendItemImg.setImageDrawable(null);
            }
            // An empty signature hides the line entirely; visibility is set both ways because
            // holders are reused.
            if(TextUtils.isEmpty(resultList.get(position).getSign())){
                holder1.mineFriendItemSign.setVisibility(View.GONE);
            }else{
                holder1.mineFriendItemSign.setVisibility(View.VISIBLE);
                holder1.mineFriendItemSign.setText(resultList.get(position).getSign());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time index into resultList, which also contains header
                    // rows, so the callee must look it up in resultList rather than in the
                    // original friend list.
                    itemClickListener.click(v, position,resultList);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return resultList.get(position).getmType();
    }

    @Override
    public int getItemCount() {
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * Returns the index of the first row whose name equals character, or -1 when no header exists
     * for that initial, e.g. when no key starts with that letter.
     */
    public int getScrollPosition(String character) {
        if (characterList.contains(character)) {
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getmName().equals(character)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {

        TextView character;

        CharacterHolder(View itemView) {
            super(itemView);
            character = (TextView) itemView.findViewById(R.id.character);
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        TextView mineFriendItemName;
        TextView mineFriendItemSign;
        ImageView mineFriendItemImg;

        ContactHolder(View itemView) {
            super(itemView);
            mineFriendItemName = (TextView) itemView.findViewById(R.id.mine_friend_item_name);
            mineFriendItemSign = (TextView) itemView.findViewById(R.id.mine_friend_item_sign);
            mineFriendItemImg = (ImageView) itemView.findViewById(R.id.mine_friend_item_img);
        }
    }

    public void setOnItemClickListener(MineFriendAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    /**
     * Gets the whole resultList so the caller can map position back to a Contact and read its user
     * id.
     */
    public interface OnItemClickListener {
        void click(View v, int position, List<Contact> resultList);
    }
}
