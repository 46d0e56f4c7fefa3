-- Partner league lookups (PartnerLeagueLookup): one table per partner database, leagues by zip code.
CREATE TABLE leagues (id TEXT PRIMARY KEY, name TEXT, zip TEXT);
INSERT INTO leagues VALUES ('L-10001', 'Midtown League', '10001');
INSERT INTO leagues VALUES ('L-10002', 'Riverside League', '10002');
INSERT INTO leagues VALUES ('L-02108', 'Harbor League', '02108');
INSERT INTO leagues VALUES ('L-60601', 'Lakefront League', '60601');
INSERT INTO leagues VALUES ('L-73301', 'Hill Country League', '73301');
INSERT INTO leagues VALUES ('L-94103', 'Bay League', '94103');
