/*
 * Describes the data of a save-order exchange as plain mutable holders: the outer class adds one
 * returnData slot to whatever BaseJSON carries, UpData holds two string inputs, and ReturnData
 * holds a wide flat record of order fields. None of the methods compute, validate or convert
 * anything; a getter returns its field as last set and a setter overwrites it. The types are
 * linked only by convention, since returnData is typed Object and not ReturnData, so the code that
 * fills it decides what goes in and the code that reads it must cast. Unset fields keep Java
 * defaults: null for references, 0 for numbers and false for booleans.
 */
package com.cytatia.goodshop.bean;

/**
 * Extends BaseJSON, so an instance carries the inherited members as well as returnData; this class
 * overrides none of them.
 */
public class SaveOrderEntity extends BaseJSON {

    /**
     * Declared as Object, so it accepts a ReturnData, a map, a string or null alike; the compiler
     * cannot check which, and a reader that casts to the wrong type fails only at run time with
     * ClassCastException.
     */
    private Object returnData;

    /**
     * Hands back the stored reference itself, so changes made through it to a mutable object are
     * seen by every holder of this entity.
     */
    public Object getReturnData() {
        return returnData;
    }

    /**
     * Replaces any previous value outright; passing null clears the slot, and no type check ties
     * the argument to ReturnData.
     */
    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so it can be created with new SaveOrderEntity.UpData() without an outer
     * instance; it shares no state with SaveOrderEntity or ReturnData.
     */
    public static class UpData {
        /**
         * Held as a String here, while ReturnData keeps orderType as an int, so moving a value
         * between the two needs an explicit parse or format; Integer.parseInt on non-numeric text
         * such as "abc" throws NumberFormatException.
         */
        private String orderType;
        /**
         * Same name and String type as ReturnData.payType, so a value can be copied across
         * directly with no conversion.
         */
        private String payType;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    /**
     * Static nested record of one order result, with over a hundred fields exposed through getter
     * and setter pairs; the setters take no checks, so any combination of values, including ones
     * that contradict each other, is accepted as given.
     */
    public static class ReturnData {

        /**
         * Plain int ids use 0 as the unset value, so an id of 0 cannot be told apart from a field
         * that was never set.
         */
        private int id;
        private int userId;
        /**
         * Kept as long, unlike the int ids around it, so values above 2147483647 fit; for example
         * 5000000000 would wrap in an int but round-trips unchanged here. orderIdFormat is a
         * separate String set on its own and is never derived from this number.
         */
        private long orderId;
        private String orderIdFormat;
        private int goodsId;
        private int goodsPlanId;
        private int venueId;
        private String couponsId;
        /**
         * couponsAmount is an int while couponsId is a String, and the class does no arithmetic on
         * either, so totals or discounts built from these fields must be worked out by callers.
         */
        private int couponsAmount;
        /**
         * integral (String) and isIntegral (boolean) share the setter name setIntegral; Java picks
         * the target by argument type, so setIntegral("10") writes integral and setIntegral(true)
         * writes isIntegral.
         */
        private String integral;
        private int integralAmount;
        private int totalTicketAmount;
        /**
         * Money-like fields are split between int (couponsAmount, integralAmount,
         * totalTicketAmount, freightAmount) and String (payAmount, ticketAmount, packageAmount and
         * others); a String keeps its text exactly as set, including an empty string, while an int
         * holds only whole numbers.
         */
        private String payAmount;
        /**
         * coolectTicketType is an int code while coolectTicketTypeName and coolectCardType are
         * Strings, and nothing keeps the code and its name in step.
         */
        private int coolectTicketType;
        private String courierType;
        private String courierNo;
        private int freightAmount;
        /**
         * Booleans whose field has an is prefix get accessors without it (isRealName() and
         * setRealName), so JavaBeans introspection sees a property called realName, not
         * isRealName; mapping by field and mapping by accessor therefore use different names for
         * the same value.
         */
        private boolean isRealName;
        private String realNameIds;
        /**
         * num is a String, so a count held here is not checked to be numeric or positive.
         */
        private String num;
        private String payType;
        private String payState;
        private String payOrderNo;
        /**
         * state is an int code and stateName a separate String; setting one never updates the
         * other.
         */
        private int state;
        private String orderSuorce;
        private String goodsImg;
        private String goodsName;
        private String goodsPlanName;
        private String goodsShowName;
        private String venueName;
        private String payTime;
        /**
         * payTime, payTimeStamp, payYear, payMonth, payDay and payCount are independent Strings;
         * none is derived from another in this class, so they can disagree if set from different
         * values.
         */
        private String payTimeStamp;
        private String coolectCardType;
        private boolean isDelete;
        /**
         * Unlike UpData.orderType this one is an int, reading 0 until set.
         */
        private int orderType;
        private String collectName;
        private String collectPhone;
        private String freightId;
        private String priceId;
        /**
         * isFreeShipping is a String, not a boolean, and its accessors are getIsFreeShipping and
         * setIsFreeShipping, so its bean property name keeps the is prefix, unlike the boolean
         * fields.
         */
        private String isFreeShipping;
        private boolean isIntegral;
        private boolean isCoupon;
        private String showStr;
        private String ticketAmount;
        private String ticketUnitPriceAmount;
        /**
         * organizerId is the only long field besides orderId; its setter takes a long, so passing
         * an int widens with no loss.
         */
        private long organizerId;
        /**
         * packageFlag has no is prefix on the field, so isPackageFlag and setPackageFlag match the
         * field name, unlike isRealName and the other is-prefixed booleans.
         */
        private boolean packageFlag;
        private boolean isRead;
        private String ticketsAddress;
        private String userRealNames;
        private String goodsPlanShow;
        private String orderGoodsTickets;
        private String goodsTickets;
        private String coolectTicketTypeName;
        private String stateName;
        private String currentTime;
        private String payYear;
        private String payMonth;
        private String payDay;
        private String payCount;
        /**
         * channel is an int code, 0 until set.
         */
        private int channel;
        private String preFlag;
        private String relationSeat;
        private String packageAmount;
        private String packageId;
        private String goodsTickId;
        private String ticketType;
        private String aboutId;
        private String ticketTypeExt;
        private String orderGoodsAddresses;
        private String orderGoodsAuthentications;
        private String orderExtDetailDto;
        private String companyPhone;
        private String vouchers;
        private String cardNo;
        private String cardState;
        private String outLimitTime;
        private String storeDiscount;
        private String voucherDeductionAmount;
        private String zeroBuy;
        private String refundType;
        private String primaryKeyOrder;
        private String rules;
        private String couponImg;
        private boolean isInvoice;
        private String tradeNo;
        private String reviewAlready;
        private String startAmout;
        private String amount;
        private String expireDate;
        private String usageRules;
        private boolean isEvaluate;
        /**
         * isComplaint is a String read through getIsComplaint, whereas isEvaluate is a boolean
         * read through isEvaluate(); callers must use the accessor form that matches each field's
         * type.
         */
        private String isComplaint;
        private String orgVoucherAmout;
        private String voucherAmount;
        private String starRating;
        private String payNumber;
        private String supplierId;
        private String warehouseId;
        private String deliveryTime;
        private String completeTime;
        private String profitMargin;
        private String distributionRewards;
        private String platformDraw;
        private String endTiming;
        /**
         * ctime and ctimeStamp, like the pay times, are two independent Strings with no parsing or
         * format check.
         */
        private String ctime;
        private String ctimeStamp;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns the long as stored; narrowing it to int loses the high bits of values past
         * 2147483647.
         */
        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderIdFormat() {
            return orderIdFormat;
        }

        public void setOrderIdFormat(String orderIdFormat) {
            this.orderIdFormat = orderIdFormat;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsPlanId() {
            return goodsPlanId;
        }

        public void setGoodsPlanId(int goodsPlanId) {
            this.goodsPlanId = goodsPlanId;
        }

        public int getVenueId() {
            return venueId;
        }

        public void setVenueId(int venueId) {
            this.venueId = venueId;
        }

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
            this.couponsId = couponsId;
        }

        public int getCouponsAmount() {
            return couponsAmount;
        }

        public void setCouponsAmount(int couponsAmount) {
            this.couponsAmount = couponsAmount;
        }

        /**
         * Returns the String integral field, not the boolean isIntegral; isIntegral() reads the
         * flag.
         */
        public String getIntegral() {
            return integral;
        }

        /**
         * String overload of setIntegral; a literal null argument resolves here, since null cannot
         * be passed as a primitive boolean.
         */
        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getIntegralAmount() {
            return integralAmount;
        }

        public void setIntegralAmount(int integralAmount) {
            this.integralAmount = integralAmount;
        }

        public int getTotalTicketAmount() {
            return totalTicketAmount;
        }

        public void setTotalTicketAmount(int totalTicketAmount) {
            this.totalTicketAmount = totalTicketAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Returns only the int code; there is no lookup into coolectTicketTypeName.
         */
        public int getCoolectTicketType() {
            return coolectTicketType;
        }

        public void setCoolectTicketType(int coolectTicketType) {
            this.coolectTicketType = coolectTicketType;
        }

        public String getCourierType() {
            return courierType;
        }

        public void setCourierType(String courierType) {
            this.courierType = courierType;
        }

        public String getCourierNo() {
            return courierNo;
        }

        public void setCourierNo(String courierNo) {
            this.courierNo = courierNo;
        }

        public int getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(int freightAmount) {
            this.freightAmount = freightAmount;
        }

        /**
         * Returns isRealName, which is false both when the flag was set false and when it was
         * never set.
         */
        public boolean isRealName() {
            return isRealName;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this. qualifier;
         * the other is-prefixed boolean setters follow the same pattern.
         */
        public void setRealName(boolean realName) {
            isRealName = realName;
        }

        public String getRealNameIds() {
            return realNameIds;
        }

        public void setRealNameIds(String realNameIds) {
            this.realNameIds = realNameIds;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Accessor names follow the field spellings exactly, as with getStartAmout and
         * getOrgVoucherAmout, so any mapping by property name must use these same spellings.
         */
        public String getOrderSuorce() {
            return orderSuorce;
        }

        public void setOrderSuorce(String orderSuorce) {
            this.orderSuorce = orderSuorce;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPlanName() {
            return goodsPlanName;
        }

        public void setGoodsPlanName(String goodsPlanName) {
            this.goodsPlanName = goodsPlanName;
        }

        public String getGoodsShowName() {
            return goodsShowName;
        }

        public void setGoodsShowName(String goodsShowName) {
            this.goodsShowName = goodsShowName;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayTimeStamp() {
            return payTimeStamp;
        }

        public void setPayTimeStamp(String payTimeStamp) {
            this.payTimeStamp = payTimeStamp;
        }

        public String getCoolectCardType() {
            return coolectCardType;
        }

        public void setCoolectCardType(String coolectCardType) {
            this.coolectCardType = coolectCardType;
        }

        /**
         * Reads the isDelete field; with the setter named setDelete, the bean property is delete.
         */
        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getCollectName() {
            return collectName;
        }

        public void setCollectName(String collectName) {
            this.collectName = collectName;
        }

        public String getCollectPhone() {
            return collectPhone;
        }

        public void setCollectPhone(String collectPhone) {
            this.collectPhone = collectPhone;
        }

        public String getFreightId() {
            return freightId;
        }

        public void setFreightId(String freightId) {
            this.freightId = freightId;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        /**
         * Boolean counterpart of getIntegral; reads isIntegral only.
         */
        public boolean isIntegral() {
            return isIntegral;
        }

        /**
         * Boolean overload of setIntegral; it leaves the String integral untouched, just as the
         * String overload leaves this flag alone.
         */
        public void setIntegral(boolean integral) {
            isIntegral = integral;
        }

        public boolean isCoupon() {
            return isCoupon;
        }

        public void setCoupon(boolean coupon) {
            isCoupon = coupon;
        }

        public String getShowStr() {
            return showStr;
        }

        public void setShowStr(String showStr) {
            this.showStr = showStr;
        }

        public String getTicketAmount() {
            return ticketAmount;
        }

        public void setTicketAmount(String ticketAmount) {
            this.ticketAmount = ticketAmount;
        }

        public String getTicketUnitPriceAmount() {
            return ticketUnitPriceAmount;
        }

        public void setTicketUnitPriceAmount(String ticketUnitPriceAmount) {
            this.ticketUnitPriceAmount = ticketUnitPriceAmount;
        }

        public long getOrganizerId() {
            return organizerId;
        }

        public void setOrganizerId(long organizerId) {
            this.organizerId = organizerId;
        }

        public boolean isPackageFlag() {
            return packageFlag;
        }

        public void setPackageFlag(boolean packageFlag) {
            this.packageFlag = packageFlag;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public String getTicketsAddress() {
            return ticketsAddress;
        }

        public void setTicketsAddress(String ticketsAddress) {
            this.ticketsAddress = ticketsAddress;
        }

        public String getUserRealNames() {
            return userRealNames;
        }

        public void setUserRealNames(String userRealNames) {
            this.userRealNames = userRealNames;
        }

        public String getGoodsPlanShow() {
            return goodsPlanShow;
        }

        public void setGoodsPlanShow(String goodsPlanShow) {
            this.goodsPlanShow = goodsPlanShow;
        }

        public String getOrderGoodsTickets() {
            return orderGoodsTickets;
        }

        public void setOrderGoodsTickets(String orderGoodsTickets) {
            this.orderGoodsTickets = orderGoodsTickets;
        }

        public String getGoodsTickets() {
            return goodsTickets;
        }

        public void setGoodsTickets(String goodsTickets) {
            this.goodsTickets = goodsTickets;
        }

        public String getCoolectTicketTypeName() {
            return coolectTicketTypeName;
        }

        public void setCoolectTicketTypeName(String coolectTicketTypeName) {
            this.coolectTicketTypeName = coolectTicketTypeName;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        /**
         * Stores whatever text is passed; the class never reads the clock itself, so currentTime
         * holds only what was set.
         */
        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getPayYear() {
            return payYear;
        }

        public void setPayYear(String payYear) {
            this.payYear = payYear;
        }

        public String getPayMonth() {
            return payMonth;
        }

        public void setPayMonth(String payMonth) {
            this.payMonth = payMonth;
        }

        public String getPayDay() {
            return payDay;
        }

        public void setPayDay(String payDay) {
            this.payDay = payDay;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getPreFlag() {
            return preFlag;
        }

        public void setPreFlag(String preFlag) {
            this.preFlag = preFlag;
        }

        public String getRelationSeat() {
            return relationSeat;
        }

        public void setRelationSeat(String relationSeat) {
            this.relationSeat = relationSeat;
        }

        public String getPackageAmount() {
            return packageAmount;
        }

        public void setPackageAmount(String packageAmount) {
            this.packageAmount = packageAmount;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getGoodsTickId() {
            return goodsTickId;
        }

        public void setGoodsTickId(String goodsTickId) {
            this.goodsTickId = goodsTickId;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getAboutId() {
            return aboutId;
        }

        public void setAboutId(String aboutId) {
            this.aboutId = aboutId;
        }

        public String getTicketTypeExt() {
            return ticketTypeExt;
        }

        public void setTicketTypeExt(String ticketTypeExt) {
            this.ticketTypeExt = ticketTypeExt;
        }

        public String getOrderGoodsAddresses() {
            return orderGoodsAddresses;
        }

        public void setOrderGoodsAddresses(String orderGoodsAddresses) {
            this.orderGoodsAddresses = orderGoodsAddresses;
        }

        public String getOrderGoodsAuthentications() {
            return orderGoodsAuthentications;
        }

        public void setOrderGoodsAuthentications(String orderGoodsAuthentications) {
            this.orderGoodsAuthentications = orderGoodsAuthentications;
        }

        public String getOrderExtDetailDto() {
            return orderExtDetailDto;
        }

        public void setOrderExtDetailDto(String orderExtDetailDto) {
            this.orderExtDetailDto = orderExtDetailDto;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getVouchers() {
            return vouchers;
        }

        public void setVouchers(String vouchers) {
            this.vouchers = vouchers;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardState() {
            return cardState;
        }

        public void setCardState(String cardState) {
            this.cardState = cardState;
        }

        public String getOutLimitTime() {
            return outLimitTime;
        }

        public void setOutLimitTime(String outLimitTime) {
            this.outLimitTime = outLimitTime;
        }

        public String getStoreDiscount() {
            return storeDiscount;
        }

        public void setStoreDiscount(String storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public String getVoucherDeductionAmount() {
            return voucherDeductionAmount;
        }

        public void setVoucherDeductionAmount(String voucherDeductionAmount) {
            this.voucherDeductionAmount = voucherDeductionAmount;
        }

        public String getZeroBuy() {
            return zeroBuy;
        }

        public void setZeroBuy(String zeroBuy) {
            this.zeroBuy = zeroBuy;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getPrimaryKeyOrder() {
            return primaryKeyOrder;
        }

        public void setPrimaryKeyOrder(String primaryKeyOrder) {
            this.primaryKeyOrder = primaryKeyOrder;
        }

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public String getCouponImg() {
            return couponImg;
        }

        public void setCouponImg(String couponImg) {
            this.couponImg = couponImg;
        }

        /**
         * Same accessor pattern as isRealName: field isInvoice, bean property invoice.
         */
        public boolean isInvoice() {
            return isInvoice;
        }

        public void setInvoice(boolean invoice) {
            isInvoice = invoice;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getReviewAlready() {
            return reviewAlready;
        }

        public void setReviewAlready(String reviewAlready) {
            this.reviewAlready = reviewAlready;
        }

        public String getStartAmout() {
            return startAmout;
        }

        public void setStartAmout(String startAmout) {
            this.startAmout = startAmout;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getUsageRules() {
            return usageRules;
        }

        public void setUsageRules(String usageRules) {
            this.usageRules = usageRules;
        }

        public boolean isEvaluate() {
            return isEvaluate;
        }

        public void setEvaluate(boolean evaluate) {
            isEvaluate = evaluate;
        }

        /**
         * Returns a String, so null, an empty string and any text are all possible here, unlike
         * the boolean isEvaluate().
         */
        public String getIsComplaint() {
            return isComplaint;
        }

        public void setIsComplaint(String isComplaint) {
            this.isComplaint = isComplaint;
        }

        public String getOrgVoucherAmout() {
            return orgVoucherAmout;
        }

        public void setOrgVoucherAmout(String orgVoucherAmout) {
            this.orgVoucherAmout = orgVoucherAmout;
        }

        public String getVoucherAmount() {
            return voucherAmount;
        }

        public void setVoucherAmount(String voucherAmount) {
            this.voucherAmount = voucherAmount;
        }

        public String getStarRating() {
            return starRating;
        }

        public void setStarRating(String starRating) {
            this.starRating = starRating;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        /**
         * The field is declared next to freightId while its accessors sit here; their position in
         * the class has no effect on behaviour.
         */
        public String getIsFreeShipping() {
            return isFreeShipping;
        }

        public void setIsFreeShipping(String isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getProfitMargin() {
            return profitMargin;
        }

        public void setProfitMargin(String profitMargin) {
            this.profitMargin = profitMargin;
        }

        public String getDistributionRewards() {
            return distributionRewards;
        }

        public void setDistributionRewards(String distributionRewards) {
            this.distributionRewards = distributionRewards;
        }

        public String getPlatformDraw() {
            return platformDraw;
        }

        public void setPlatformDraw(String platformDraw) {
            this.platformDraw = platformDraw;
        }

        public String getEndTiming() {
            return endTiming;
        }

        public void setEndTiming(String endTiming) {
            this.endTiming = endTiming;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCtimeStamp() {
            return ctimeStamp;
        }

        /**
         * Like every other setter in ReturnData it stores the reference with no trimming or
         * validation, so a blank or malformed timestamp is kept as given.
         */
        public void setCtimeStamp(String ctimeStamp) {
            this.ctimeStamp = ctimeStamp;
        }
    }
}
