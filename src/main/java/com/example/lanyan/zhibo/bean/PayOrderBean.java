/*
 * Maps the payment order reply onto one nested prepay_order object whose string fields are stored
 * and returned unchanged. Fastjson fills the package value through an annotation, because that key
 * cannot be a Java field name.
 */
package com.example.lanyan.zhibo.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付下单返回：prepay_order 为调起微信支付所需参数
 */
public class PayOrderBean {
    private PrepayOrderBean prepay_order;

    public PrepayOrderBean getPrepay_order() {
        return prepay_order;
    }

    public void setPrepay_order(PrepayOrderBean prepay_order) {
        this.prepay_order = prepay_order;
    }

    public static class PrepayOrderBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Passed on as received; this bean neither computes nor verifies the signature.
         */
        private String sign;
        /**
         * package is a reserved word in Java, so the field is named packageX and this annotation
         * makes fastjson read and write it under the JSON key package.
         */
        @JSONField(name = "package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }
    }
}
