/*
 * Holds one page of a material listing: the count, page and page_count totals as int, and a list
 * of ListBean entries, each with string fields, an optional nested MemberBean and a list of images
 * typed as Object. ListBean is an inner (non-static) class of MaterialListEntity, and MemberBean
 * is an inner class of ListBean, so creating either needs an enclosing instance. Every field is
 * public, and its getter and setter read and write it directly with no checks or copies.
 */
package com.zaldavan.vp.model.entity;

import java.util.List;

public class MaterialListEntity {

    public int count;
    public int page;
    public int page_count;
    /**
     * Stays null until setList is called or the field is assigned, and getList then returns null
     * rather than an empty list.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getPage_count() {
        return page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being non-static, a ListBean is built as outer.new ListBean() and keeps a hidden reference
     * to its enclosing MaterialListEntity.
     */
    public class ListBean {

        public String mid;
        public String material_id;
        public String video;
        public String share;
        public String content;
        public String create_at;
        public MemberBean member;
        public String create_at_format;
        /**
         * Typed as List<Object>, so the elements carry no declared type and callers must cast or
         * inspect each one.
         */
        public List<Object> image;

        public String getMid() {
            return mid;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public String getVideo() {
            return video;
        }

        public String getShare() {
            return share;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public MemberBean getMember() {
            return member;
        }

        public String getCreate_at_format() {
            return create_at_format;
        }

        public List<Object> getImage() {
            return image;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public void setCreate_at_format(String create_at_format) {
            this.create_at_format = create_at_format;
        }

        public void setImage(List<Object> image) {
            this.image = image;
        }

        /**
         * Also non-static, so it needs an existing ListBean to be created, as listBean.new
         * MemberBean().
         */
        public class MemberBean {

            public String nickname;
            public String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
