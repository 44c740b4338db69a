/*
 * Builds the sticker group list for the short video screen from a bundled raw JSON resource and
 * passes it to the attached view. The resource is read whole into memory and parsed with the tusdk
 * JSON helper. Each entry of its stickerGroups array becomes a StickerGroup holding an id, a
 * preview image name and a name. Errors are only printed, and the stream is closed in every case.
 */
package com.li.newhuangjinbo.shortvideo.presenter;

import android.content.Context;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.shortvideo.presenter.view.IShortVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lasque.tusdk.core.utils.json.JsonHelper;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;

/**
 * 短视频处理类
 */
public class ShortVideoPresenter extends BasePresenter<IShortVideoView> {
    Context mContext;
    public ShortVideoPresenter( IShortVideoView  iShortVideoView, Context context) {
        attachView(iShortVideoView);
        mContext = context;
    }


    /**
     * 获取贴图数据
     */
    public void getStickerGroupData() {
        List<StickerGroup> stickerGroups = new ArrayList<>();

        // first group is always an empty placeholder
        InputStream jsonStream = null;
        try
        {
            jsonStream = mContext.getResources().openRawResource(R.raw.square_sticker);
            if (jsonStream != null)
            {
                // available() sizes the buffer to the whole resource and one read fills it before
                // the bytes are decoded as UTF-8.
                byte[] buffer = new byte[jsonStream.available()];
                jsonStream.read(buffer);
                String json = new String(buffer, "UTF-8");

                JSONArray groups = JsonHelper.json(json).getJSONArray("stickerGroups");

                stickerGroups.add(new StickerGroup());

                for (int i = 0; i < groups.length(); i++) {
                    JSONObject group = groups.getJSONObject(i);
                    StickerGroup item = new StickerGroup();
                    // The opt getters give 0 or an empty string for a missing key instead of
                    // throwing.
                    item.groupId = group.optLong("id");
                    item.previewName = group.optString("previewImage");
                    item.name = group.optString("name");
                    stickerGroups.add(item);
                }
            }
            // Reached only if nothing above throws, so a parse error leaves the view without any
            // list; a null stream gives it an empty list.
            mvpView.setStickerGroupData(stickerGroups);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (jsonStream != null) {
                try {
                    jsonStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
