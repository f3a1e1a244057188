CREATE TABLE IF NOT EXISTS users (username VARCHAR(32) PRIMARY KEY, password VARCHAR(64) NOT NULL, rights VARCHAR(255));
INSERT INTO users SELECT * FROM (VALUES ('admin', 'admin', 'user,jobs'), ('gast', 'gast', 'user')) WHERE NOT EXISTS (SELECT 1 FROM users);
