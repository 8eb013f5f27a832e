package ee.pelrirex.paygeeapp.subportfolio
