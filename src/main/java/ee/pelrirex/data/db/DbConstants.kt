/*
 * Holds the table names as compile-time constants, so annotations and query strings can share one
 * spelling. Changing a value changes the table name that code refers to.
 */
package ee.pelrirex.data.db

object DbConstants {
    const val STOCK_TABLE_NAME = "stock"
    const val SALES_PRICE_TABLE_NAME = "sales_price"
    const val SALES_PRODUCT_LINE_TABLE_NAME = "sales_product_line"
    const val SALES_PRODUCT_TABLE_NAME = "sales_product"
    const val SALES_CASE_TABLE_NAME = "sales_case"
    const val LOAN_WORKOUT_CASE_TABLE_NAME = "loan_workout_case"
    const val CUSTOMER_TABLE_NAME = "customer"
    const val CONTRACTOR_TABLE_NAME = "contractor"
    const val PRODUCT_TABLE_NAME = "product"
    const val LOCATION_AREA_TABLE_NAME = "location_area"
    const val SUB_PORTFOLIO_TABLE_NAME = "sub_portfolio"
    const val CATEGORY_TABLE_NAME = "category"
    const val PAYMENT_ACCOUNT_TABLE_NAME = "payment_account"
    const val SURVEY_TEMPLATE_TABLE_NAME = "survey_template"
    const val SURVEY_ANSWER_TABLE_NAME = "survey_answer"
}
