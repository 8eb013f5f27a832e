package ee.pelrirex.paygeeapp.salesflow
