/*
 * Holds one page of customer reviews: each review has its product and reviewer, a star level,
 * times, content, and its list of replies. Fields use capitalised names, with setters that assign
 * to them by bare name.
 */
package cn.bririnex.beans;

import java.util.List;

/** One page of customers' reviews (api/Comment), each with the replies it has had. */
public class EvaluateManageNoReply extends BaseBean {
    /**
     * Total is what the backend reports and is not checked against the size of Result.
     */
    private int Total;
    private List<ResultEntity> Result;

    public int getTotal() {
        return Total;
    }

    /**
     * The parameter is lower-case total, so the bare Total names the field; giving the parameter
     * the field's exact name would make this line assign the parameter to itself and leave the
     * field unset.
     */
    public void setTotal(int total) {
        Total = total;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    public void setResult(List<ResultEntity> result) {
        Result = result;
    }

    /**
     * One review, nested so it is reached as EvaluateManageNoReply.ResultEntity.
     */
    public static class ResultEntity {
        /**
         * The review's id, kept as text.
         */
        private String CommentId;
        private String ProductPictureUrl;
        private String ProductName;
        private String UserPictureUrl;
        private String UserNickname;
        /**
         * A float, so part-star levels such as 4.5 keep their fraction; it defaults to 0 when
         * absent.
         */
        private float StarLevel;
        /**
         * CommentCreateTime and BuyDate are both kept as text, so neither is parsed or compared as
         * a date here.
         */
        private String CommentCreateTime;
        /**
         * The review text as sent, with no length or empty check here.
         */
        private String Content;
        private String BuyDate;
        /**
         * Stays null until set, so a review with no replies may hold null rather than an empty
         * list.
         */
        private List<CommentReplyResultEntity> CommentReplyResult;

        public String getCommentId() {
            return CommentId;
        }

        public void setCommentId(String commentId) {
            CommentId = commentId;
        }

        public String getProductPictureUrl() {
            return ProductPictureUrl;
        }

        public void setProductPictureUrl(String productPictureUrl) {
            ProductPictureUrl = productPictureUrl;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getUserPictureUrl() {
            return UserPictureUrl;
        }

        public void setUserPictureUrl(String userPictureUrl) {
            UserPictureUrl = userPictureUrl;
        }

        public String getUserNickname() {
            return UserNickname;
        }

        public void setUserNickname(String userNickname) {
            UserNickname = userNickname;
        }

        public float getStarLevel() {
            return StarLevel;
        }

        public void setStarLevel(float starLevel) {
            StarLevel = starLevel;
        }

        public String getCommentCreateTime() {
            return CommentCreateTime;
        }

        public void setCommentCreateTime(String commentCreateTime) {
            CommentCreateTime = commentCreateTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getBuyDate() {
            return BuyDate;
        }

        public void setBuyDate(String buyDate) {
            BuyDate = buyDate;
        }

        public List<CommentReplyResultEntity> getCommentReplyResult() {
            return CommentReplyResult;
        }

        public void setCommentReplyResult(List<CommentReplyResultEntity> commentReplyResult) {
            CommentReplyResult = commentReplyResult;
        }

        /**
         * One reply to a review, reached as
         * EvaluateManageNoReply.ResultEntity.CommentReplyResultEntity.
         */
        public static class CommentReplyResultEntity {
            /** 22, 24 or 27: which kind of account replied. */
            private int ReplyHumanType;
            /**
             * The field and its accessors spell the name with a lower-case t, as getReplytime and
             * setReplytime.
             */
            private String Replytime;
            /**
             * The reply text, kept as sent.
             */
            private String ReplyContent;

            public int getReplyHumanType() {
                return ReplyHumanType;
            }

            /**
             * Stores any int given; nothing limits it to the three noted kinds.
             */
            public void setReplyHumanType(int replyHumanType) {
                ReplyHumanType = replyHumanType;
            }

            public String getReplytime() {
                return Replytime;
            }

            public void setReplytime(String replytime) {
                Replytime = replytime;
            }

            public String getReplyContent() {
                return ReplyContent;
            }

            public void setReplyContent(String replyContent) {
                ReplyContent = replyContent;
            }
        }
    }
}
