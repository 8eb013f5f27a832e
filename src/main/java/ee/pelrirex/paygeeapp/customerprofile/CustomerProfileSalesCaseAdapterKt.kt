package ee.pelrirex.paygeeapp.customerprofile
