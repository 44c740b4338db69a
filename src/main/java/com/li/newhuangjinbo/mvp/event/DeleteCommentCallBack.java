/*
 * Event wrapping one int, set in the constructor or by the setter. 0 marks a main comment, 1 a
 * sub-comment.
 */
package com.li.newhuangjinbo.mvp.event;

//删除评论通知
public class DeleteCommentCallBack {
      public int deleteCallBack;//0代表主评论，//1代表子评论

    public DeleteCommentCallBack(int deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public int getDeleteCallBack() {
        return deleteCallBack;
    }

    public void setDeleteCallBack(int deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }
}
