package ee.pelrirex.paygeeapp.handover
