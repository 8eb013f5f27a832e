package ee.pelrirex.paygeeapp.products
