/*
 * Aliases for billing product details and purchase results in this package.
 */
package p0

typealias ProductDetail = app.billing.ProductDetail

typealias PurchaseResult = app.billing.PurchaseResult
