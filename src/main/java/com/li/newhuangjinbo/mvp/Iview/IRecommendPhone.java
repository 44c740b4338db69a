/*
 * BaseView contract that receives directory JSON as a string, a book list, follow success, error
 * text and an upload-done signal.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;

public interface IRecommendPhone extends BaseView {


    void getDirectoryJson(String json);

    void getBookList(BookListBean bookListBean);

    void addFollowSuccess(String s);//添加关注成功

    void onError(String msg);

    void upLoadSuccess();


}
