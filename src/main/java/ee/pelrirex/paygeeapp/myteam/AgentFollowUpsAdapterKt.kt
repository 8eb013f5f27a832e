package ee.pelrirex.paygeeapp.myteam
