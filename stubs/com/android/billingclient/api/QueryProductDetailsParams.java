// Stand-in for Google Play Billing's QueryProductDetailsParams: the ids of the products to look up.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products;

        public Builder setProductList(List<Product> products) {
            this.products = products;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            /** Every product here is a one-time (INAPP) product, so the type is not kept. */
            public Builder setProductType(String productType) {
                return this;
            }

            /**
             * Builds without checks, while Play Billing's Product.build throws when the id or type
             * was never set.
             */
            public Product build() {
                return new Product(productId);
            }
        }
    }
}
