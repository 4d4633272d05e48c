/*
 * Immutable value for one product: id, vip type, display name and price text.
 */
package com.brarefen.modulepay.bean;

/**
 * One VIP product as the billing service lists it.
 */
public class ProductInfo {
    private int productId;
    /**
     * Compared with AppProductAdapter's selected type to mark the chosen product.
     */
    private int vipType;
    private String name;
    /**
     * The price is kept as text and shown exactly as given.
     */
    private String price;

    public ProductInfo(int productId, int vipType, String name, String price) {
        this.productId = productId;
        this.vipType = vipType;
        this.name = name;
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public int getVipType() {
        return vipType;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
